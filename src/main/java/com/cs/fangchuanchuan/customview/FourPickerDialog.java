/*
 * Shows a bottom-anchored, full-width dialog holding a four-level cascading picker filled with
 * unit-type data from DataHelper, and writes the chosen text into a TextView supplied by the
 * caller. onCreate inflates the layout, stretches the window to the display width, loads the data
 * into the picker and registers a listener. OK dismisses the dialog and sets the text, while
 * Cancel only dismisses. Only the (Context, TextView) constructor sets the target view.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.UnitTypeBean;
import com.cs.fangchuanchuan.util.DataHelper;

import java.util.List;

public class FourPickerDialog extends Dialog {
    private Context context;//上下文
    /**
     * Receives the picked text on OK; the theme constructor leaves it null.
     */
    TextView house_unit_type;
    List<UnitTypeBean> addressBeanList;//四级联动数据集合
    private PickAddressView fourPicker;

    public FourPickerDialog(Context context, TextView house_unit_type) {
        super(context);
        this.context = context;
        this.house_unit_type = house_unit_type;

    }


    public FourPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_four_picker, null);
        setContentView(v);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        //宽度铺满屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // The display width in pixels makes the window span the screen; it takes effect only once
        // written back with setAttributes.
        params.width = d.getWidth();
        getWindow().setAttributes(params);

        fourPicker = findViewById(R.id.fourPicker);

        //装载四级联动数据
        addressBeanList = DataHelper.getUnitType(context);
        // The full list is handed to the picker, which drives all four levels from it.
        fourPicker.setData(addressBeanList);
            fourPicker.setOnTopClicklistener(new PickAddressInterface() {


                @Override
                public void onOkClick(String address, List<UnitTypeBean.DataBeanXX.DataBeanX.DataBean> addressList) {
                    FourPickerDialog.this.dismiss();
                    FourPickerDialog.this.house_unit_type.setText(address);

                }

                @Override
                public void onCancelClick() {
                    // Cancel leaves the caller's TextView untouched.
                    FourPickerDialog.this.dismiss();
                }
            });
    }
}
