package zct.hsgd.wingui.winedittext;

import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * Shared API for the edit-field variants; WinEditText forwards each call to whichever
 * implementation its layout inflates.
 */
public interface IWinEditText {

    /**
     * 设置提示文案
     *
     * @param title 文案
     */
    void setTitleText(CharSequence title);

    /**
     * 设置提示文案
     *
     * @param title 文案
     */
    void setTitleText(@StringRes final int title);

    /**
     * 设置输入框文案
     *
     * @param text xx
     */
    void setText(CharSequence text);

    /**
     * 设置输入框文案
     *
     * @param text xx
     */
    void setText(@StringRes int text);

    /**
     * lsetOnStatusChagerListener
     *
     * @param onStatusChagerListener xx
     */
    void lsetOnStatusChagerListener(IStatuChangeListener onStatusChagerListener);

    /**
     * lsetOnTextChangeListener
     *
     * @param onTextChangeListener xx
     */
    void lsetOnTextChangeListener(IWinTextChangeListener onTextChangeListener);

    /**
     * setOnEditorActionListener
     *
     * @param onEditorActionListener OnEditorActionListener
     */
    void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener);

    /**
     * 添加EditText的点击事件
     *
     * @param onClickListener onClickListener
     * @param editTextViewId  EditText的ViewId
     */
    void setOnEditTextClickListener(View.OnClickListener onClickListener, int editTextViewId);

    /**
     * 是否获取焦点
     *
     * @return bool
     */
    boolean isOnFocus();


    /**
     * 获取当前要查询的文案
     *
     * @return CharSequence
     */
    CharSequence getText();

    /**
     * 设置提示文案颜色
     *
     * @param color int
     */
    void setTitleColor(@ColorInt int color);

    /**
     * 设置Hint文案颜色
     *
     * @param color int
     */
    void setHintColor(int color);

    /**
     * 设置Hint文案
     *
     * @param hint CharSequence
     */
    void setHint(CharSequence hint);

    /**
     * 设置Hint文案
     *
     * @param hint CharSequence
     */
    void setHint(@StringRes int hint);

    /**
     * 显示隐藏清除按钮
     *
     * @param show boolean
     */
    void setShowClearBtn(boolean show);

    /**
     * 设置最大输入长度
     *
     * @param length maxLength
     */
    void setMaxLength(int length);

    /**
     * 设置InputType
     *
     * @param type InputType
     */
    void setInputType(int type);

    /**
     * 设置最大行数
     *
     * @param maxLine MaxLines
     */
    void setMaxLines(int maxLine);

    /**
     * 设置最小行数
     *
     * @param minLine int
     */
    void setMinLines(int minLine);

    /**
     * 是否可获取焦点
     *
     * @param focusable focusable
     */
    void setFocusable(boolean focusable);

    /**
     * 设置当前光标
     *
     * @param index selections
     */
    void setSelection(int index);

    /**
     * 获取当前结尾光标
     *
     * @return int
     */
    int getSelectionEnd();

    /**
     * 获取当前起始光标
     *
     * @return int
     */
    int getSelectionStart();

    /**
     * @param color textColor
     */
    void setTextColor(@ColorInt int color);

    /**
     * 设置提示文案大小
     *
     * @param titleSize int
     */
    void setTitleSize(int titleSize);

    /**
     * 设置文案大小
     *
     * @param textSize int
     */
    void setTextSize(int textSize);

    /**
     * 设置某个位置
     *
     * @param gravity int
     */
    void setTextGravity(int gravity);

    /**
     * 设置KeyListener
     *
     * @param keyListener KeyListener
     */
    void setKeyListener(KeyListener keyListener);

    /**
     * 设置TransformationMethod
     *
     * @param method TransformationMethod
     */
    void setTransformationMethod(TransformationMethod method);

    /**
     * 右侧提示
     *
     * @param text title text
     */
    void setRightTitle(String text);

    /**
     * 右侧提示
     *
     * @param size title size
     */
    void setRightTitleSize(float size);

    /**
     * 右侧提示点击交互
     *
     * @param enable enable
     */
    void setRightTitleEnable(boolean enable);

    /**
     * 右侧提示点击交互
     *
     * @param color textcolor
     */
    void setRightTextColor(@ColorInt int color);

    /**
     * 右侧点击交互
     *
     * @param listener listener
     */
    void setRightOnClickListener(View.OnClickListener listener);

    /**
     * @param watcher TextChangeListener
     */
    void addTextChangedListener(TextWatcher watcher);
}
