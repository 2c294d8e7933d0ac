/*
 * Keeps one RadioButton checked among buttons nested at any depth under this layout and reports
 * the checked id to a listener. A hierarchy listener, installed on this layout and on nested
 * layouts, attaches one shared checked-change listener to each RadioButton as it is added. When a
 * button turns checked, setCheckedId unchecks the other buttons in the tree, stores the id and
 * notifies. check goes down the same path by checking the target button.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit in nested layouts (rows of a grid, for instance):
 * checking one button unchecks every other button anywhere below the group.
 */
public class NewRadioGroup extends LinearLayout {

    public interface IOnCheckedChangeListener {
        void onCheckedChanged(NewRadioGroup group, int checkedId);
    }

    /**
     * Holds View.NO_ID while nothing is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set while the group itself unchecks buttons, so those changes do not re-enter setCheckedId.
     */
    private boolean mProtectFromCheckedChange = false;
    private IOnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking events are ignored; only a newly checked button changes the
                    // selection.
                    if (mProtectFromCheckedChange || !isChecked) {
                        return;
                    }
                    if (buttonView.getId() == View.NO_ID) {
                        // A button without an id gets a generated one, so NO_ID keeps meaning that
                        // nothing is checked.
                        buttonView.setId(View.generateViewId());
                    }
                    setCheckedId(buttonView.getId());
                }
            };

    private final OnHierarchyChangeListener mHierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            attach(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            detach(child);
        }
    };

    public NewRadioGroup(Context context) {
        super(context);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public NewRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(mHierarchyListener);
    }

    public void lsetOnCheckedChangeListener(IOnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    /**
     * Checks the button with the given id (unchecking the others); View.NO_ID clears the group.
     */
    public void check(int id) {
        // Checking the id that is already checked does nothing and sends no notification.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (id == View.NO_ID) {
            mProtectFromCheckedChange = true;
            uncheckAllBut(this, View.NO_ID);
            mProtectFromCheckedChange = false;
            mCheckedId = View.NO_ID;
            notifyChanged();
            return;
        }
        // findViewById searches the whole subtree, so buttons in nested rows are found. Checking
        // one fires mChildListener, which does the unchecking and notifying. An id that is
        // missing, or not a RadioButton, changes nothing.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the children present once inflation ends, so buttons in nested layouts get the
        // listener and a button checked in XML becomes the selection.
        for (int i = 0; i < getChildCount(); i++) {
            attach(getChildAt(i));
        }
    }

    private void setCheckedId(int id) {
        // The guard wraps the sweep. The id is stored only after the other buttons are unchecked,
        // and the listener is told last.
        mProtectFromCheckedChange = true;
        uncheckAllBut(this, id);
        mProtectFromCheckedChange = false;
        mCheckedId = id;
        notifyChanged();
    }

    private void notifyChanged() {
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void uncheckAllBut(View view, int keepId) {
        if (view instanceof RadioButton) {
            // The kept button and buttons already unchecked are left alone, so no extra change
            // events fire.
            if (view.getId() != keepId && ((RadioButton) view).isChecked()) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckAllBut(group.getChildAt(i), keepId);
            }
        }
    }

    private void attach(View child) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // A button added already checked takes over the selection and unchecks the previous
            // one.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (child instanceof ViewGroup && !(child instanceof NewRadioGroup)) {
            ViewGroup group = (ViewGroup) child;
            group.setOnHierarchyChangeListener(mHierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void detach(View child) {
        // A removed button loses the listener, so it no longer changes the group's selection.
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        } else if (child instanceof ViewGroup && !(child instanceof NewRadioGroup)) {
            ViewGroup group = (ViewGroup) child;
            group.setOnHierarchyChangeListener(null);
            for (int i = 0; i < group.getChildCount(); i++) {
                detach(group.getChildAt(i));
            }
        }
    }
}
