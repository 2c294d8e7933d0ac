/*
 * Abstract base for one questionnaire control. It is a LinearLayout that holds a single model
 * object of type T and declares hooks to build, read, clear, restore and label the control. The
 * container uses these hooks to fill in a form and to collect its answers.
 */
package zct.hsgd.wincrm.frame.document;

import android.app.Activity;
import android.widget.LinearLayout;

import org.json.JSONObject;

/**
 * 所有类型问卷的控件的根类
 * @param <T> 每个问卷只需要传进一个对象过来渲染每个控件即可.
 */
public abstract class DocumentBaseView<T> extends LinearLayout {

    //由子类来定义一个带泛型的对象
    protected T mObj;


    public DocumentBaseView(Activity activity, T obj) {
        super(activity);

        // mObj is assigned right after the LinearLayout constructor, so it is already set when
        // subclass constructors call initView().
        mObj = obj;

    }

    /**
     * 初始化View
     * 在不同的子类里面会去实现构造不同的View,比如说Edit就是你所看到的编辑控件.。
     */
    protected abstract void initView();

    /**
     * 获取控件内容返回一个JSon数据
     */
    protected abstract JSONObject getValue();

    /**
     * 控件是否是必填写的，子类只要告诉我，我就告诉你
     * 由于不同的控件有不同的是否必填的属性，所以得有子类来实现，毕竟不同的控件可能有不同的属性
     */
    protected abstract boolean isRequired();

    /**
     * 清空内容
     */
    protected abstract void clearValue();

    /**
     * 设置内容
     *
     * @param value
     */
    protected abstract void setValue(JSONObject value);

    /**
     * 返回控件的类型，对象不是DocumentFormItem时返回-1
     */
    public int getDocumentType() {
        if (mObj instanceof DocumentFormItem) {
            DocumentFormItem item = (DocumentFormItem) mObj;
            return item.getType();
        }
        return -1;
    }

    protected abstract String getQuestionLable();

}
