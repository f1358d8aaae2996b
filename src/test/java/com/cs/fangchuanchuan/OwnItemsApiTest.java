/*
 * Drives the API client against the in-process test server to check that feedback and messages
 * belong to their owner. One user submits feedback, and the test takes the newest stored feedback
 * and message as the ones that submit produced. A second user then tries to delete each of them
 * and to clear all feedback. After that, the owner deletes both. The Store is read directly to
 * confirm that nothing was removed by the other user.
 */
package com.cs.fangchuanchuan;

import com.cs.fangchuanchuan.base.ApiService;
import com.cs.fangchuanchuan.base.CommonAclient;
import com.google.gson.JsonParser;

import org.junit.Test;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages and feedback: another user can neither delete nor clear them. */
public class OwnItemsApiTest {

    /**
     * Blocks on the first value the request emits and returns the "msg" field of the JSON reply,
     * so each assertion waits for the server's answer.
     */
    private static String msg(rx.Observable<String> request) {
        return new JsonParser().parse(request.toBlocking().first()).getAsJsonObject().get("msg").getAsString();
    }

    @Test
    public void onlyTheOwnerDeletesAMessageOrFeedback() throws Exception {
        Store store = Harness.server().store;
        ApiService api = CommonAclient.getApiService(null, false);
        String a, b;
        // Users and tokens are added while holding the store's monitor, the same lock these tests
        // take before writing to the store.
        synchronized (store) {
            a = store.issueToken(store.addUser("13200000801"));
            b = store.issueToken(store.addUser("13200000802"));
        }
        assertEquals("提交成功", msg(api.feedback(a, "a的反馈", "")));
        // Relies on the submit having appended its feedback and message as the last entries of
        // each list.
        Store.Feedback f = store.feedback.get(store.feedback.size() - 1);
        Store.Msg m = store.messages.get(store.messages.size() - 1);

        assertEquals("消息不存在", msg(api.messageDelete(b, String.valueOf(m.id))));
        assertEquals("反馈不存在", msg(api.deleteFeedbackList(b, String.valueOf(f.id))));
        // The clear call by b reports success, yet it must leave a's feedback in place, as the
        // next assertion checks.
        assertEquals("已清空", msg(api.allDeleteFeedbackList(b)));
        assertTrue(store.messages.contains(m) && store.feedback.contains(f));
        assertEquals("删除成功", msg(api.messageDelete(a, String.valueOf(m.id))));
        assertEquals("删除成功", msg(api.deleteFeedbackList(a, String.valueOf(f.id))));
    }
}
