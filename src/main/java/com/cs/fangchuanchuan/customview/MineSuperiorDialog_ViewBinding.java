/*
 * Fills MineSuperiorDialog's two bound TextView fields by id and clears them on unbind. The
 * one-argument constructor searches the dialog window's decor view, so it works only after
 * setContentView. findRequiredViewAsType throws if an id is missing or holds a view of another
 * type.
 */
package com.cs.fangchuanchuan.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cs.fangchuanchuan.R;

public class MineSuperiorDialog_ViewBinding implements Unbinder {
    private MineSuperiorDialog target;

    public MineSuperiorDialog_ViewBinding(MineSuperiorDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineSuperiorDialog_ViewBinding(MineSuperiorDialog target, View source) {
        this.target = target;

        target.mine_superior_comfire = Utils.findRequiredViewAsType(source, R.id.mine_superior_comfire, "field 'mine_superior_comfire'", TextView.class);
        target.mine_superior_name = Utils.findRequiredViewAsType(source, R.id.mine_superior_name, "field 'mine_superior_name'", TextView.class);
    }

    @Override
    public void unbind() {
        MineSuperiorDialog target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the dialog from holding references to the views.
        target.mine_superior_comfire =null;
        target.mine_superior_name=null;

    }
}
