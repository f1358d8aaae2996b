// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): nothing plays, so the choice is ignored.
package com.shuyu.gsyvideoplayer.player;

/**
 * Chooses the playing engine.
 */
public class PlayerFactory {

    public static void setPlayManager(Class<?> playManager) {
    }
}
