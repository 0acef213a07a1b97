/*
 * Builds a form row from view_navigation_input_item: a title with an optional icon, weight label,
 * required marker and prefix field, plus either an editable field, a read-only display text, or
 * neither. The three-argument constructor inflates the layout and reads the NavigationItem
 * attributes once to set colors, visibility, dividers and keyboard type. It then puts the default
 * text into the input. After that, callers change the row through setters and read entered text
 * back through the trimmed getters. onMeasure keeps the inner container's height equal to an exact
 * height given by the parent.
 */
package zennobex.com.lmsc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennobex.com.lmsc.R;

public class NavigationInputItem extends FrameLayout {

    private EditText mInput;
    private View mImportantView;
    ImageView mIcon;
    TextView mTitle;
    RelativeLayout mWhole;
    private TextView mWeight;
    private TextView mDisplay;
    private OnViewChangeListener mOnViewChangeListener;
    private int mSelectionEnd;
    private String curText;
    private EditText mEtPrefix;
    private View mLineSplit;

    /**
     * Runtime counterpart of the integer mode 0, 1 or 2 read in the constructor; setInputMode
     * switches between the input field and the display text but, unlike mode 1 in the constructor,
     * sets no hint.
     */
    enum InputMode {
        NONE,
        INPUT,
        DISPLAY
    }

    public NavigationInputItem(Context context) {
        this(context, null);
    }

    public NavigationInputItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_navigation_input_item, this);

        mIcon = (ImageView) view.findViewById(R.id.icon);
        mTitle = (TextView) view.findViewById(R.id.title);
        mWhole = (RelativeLayout) view.findViewById(R.id.whole);
        mWeight = (TextView) view.findViewById(R.id.weight);
        mImportantView = view.findViewById(R.id.important);
        mInput = (EditText) view.findViewById(R.id.input);
        mDisplay = (TextView) view.findViewById(R.id.display);
        mEtPrefix = (EditText) view.findViewById(R.id.et_prefix);
        mLineSplit = view.findViewById(R.id.line_split);

        View topLine = view.findViewById(R.id.top_line);
        View bottomLine = view.findViewById(R.id.bottom_line);
        // Values are read by position in the NavigationItem styleable, the same array
        // NavigationItem reads, so a given index means the same attribute in both rows.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationItem);
        int icon = ta.getResourceId(6, 0);

        String text = ta.getString(22);
        String weight = ta.getString(27);
        String inputHint = ta.getString(10);
        String defaultText = ta.getString(9);

        int inputType = ta.getInt(17, 0);
        int divider = ta.getInt(20, -1);
        boolean importantEnable = ta.getBoolean(18, false);
        // Defaults to 1, so a row with no mode attribute shows the editable field with its hint.
        int inputMode = ta.getInt(12, 1);
        boolean input_background = ta.getBoolean(8, true);
        boolean display_background = ta.getBoolean(2, true);
        boolean prefix_enable = ta.getBoolean(15, false);
        String prefix = ta.getString(13);
        String prefix_default = ta.getString(14);
        // These are color resource IDs, not color values; each is resolved through
        // getResources().getColor, so it must name a color resource.
        int hint_color = ta.getResourceId(11, R.color.c_e0e0e0);
        int title_color = ta.getResourceId(16, R.color.c_181818);
        mInput.setTextColor(getResources().getColor(title_color));

        mInput.setHintTextColor(getResources().getColor(hint_color));

        mEtPrefix.setTextColor(getResources().getColor(title_color));
        mEtPrefix.setHintTextColor(getResources().getColor(hint_color));

        // Without its background the field is right-aligned; the inputType branches below may
        // replace this gravity with CENTER_VERTICAL | RIGHT.
        if(!input_background){
            mInput.setBackgroundDrawable(null);
            mInput.setGravity(Gravity.RIGHT);
        }
        if(!display_background){
            mDisplay.setBackgroundDrawable(null);
            mDisplay.setGravity(Gravity.RIGHT);
        }

        mEtPrefix.setVisibility(prefix_enable ? VISIBLE : GONE);
        mLineSplit.setVisibility(prefix_enable ? VISIBLE : GONE);
        if(!TextUtils.isEmpty(prefix)){
            mEtPrefix.setText(prefix);
        }
        // Set after prefix, so when both are given the default value is what the prefix field
        // shows.
        if(!TextUtils.isEmpty(prefix_default)){
            mEtPrefix.setText(prefix_default);
        }

        // 0 hides only the bottom line and 1 hides only the top line; any other value, including
        // the -1 default, hides both.
        if (divider == 0) {
            bottomLine.setVisibility(GONE);
        } else if (divider == 1) {
            topLine.setVisibility(GONE);
        } else {
            topLine.setVisibility(GONE);
            bottomLine.setVisibility(GONE);
        }

        mImportantView.setVisibility(importantEnable ? VISIBLE : GONE);

        // Any value other than 0, 1 or 2 leaves both views as the layout inflated them; the hint
        // is applied only in mode 1.
        if(inputMode == 0){
            mInput.setVisibility(GONE);
            mDisplay.setVisibility(GONE);
        }else if(inputMode == 1){
            mInput.setVisibility(VISIBLE);
            mInput.setHint(inputHint);
            mDisplay.setVisibility(GONE);
        }else if(inputMode == 2){
            mInput.setVisibility(GONE);
            mDisplay.setVisibility(VISIBLE);
        }

        if (icon != 0) {
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(icon);
        } else {
            mIcon.setVisibility(GONE);
        }
        // Every attribute was already copied into locals above, so recycling here leaves the later
        // lines unaffected.
        ta.recycle();
        mTitle.setText(text);
        // An unset or empty weight hides the label; the setWeight(String) overloads make it
        // visible again.
        if (weight == null || weight.equals("")) {
            mWeight.setVisibility(GONE);
        } else {
            mWeight.setText(weight);
        }
        // Types 1 and 2 set the same decimal number keyboard and 3 gives a masked password field;
        // any other value keeps the layout's input type and gravity.
        if(inputType == 1){
            mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        }else if(inputType == 2){
            mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }else if(inputType == 3){
            mInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT);
            mInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

        // A missing default attribute gives null here, which TextView treats as empty text.
        mInput.setText(defaultText);
    }

    public void setViewChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

    public interface OnViewChangeListener {
        void onChange();
    }

    /**
     * Replaces every existing filter on the input with this single length filter, so earlier
     * filters are dropped.
     */
    public void setInputMaxLength(int max) {
        mInput.setFilters(new
                InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    /**
     * Leading and trailing whitespace is removed, so a field holding only spaces reads as an empty
     * string.
     */
    public String getInputText() {
        return mInput.getText().toString().trim();
    }

    /**
     * Trimmed the same way as getInputText.
     */
    public String getPreFixInputText() {
        return mEtPrefix.getText().toString().trim();
    }

    public EditText getEditText() {
        return mInput;
    }

    public void setDefaultInput(String infor) {
        mInput.setText(infor);
    }

    public void setWeight(String weight) {
        mWeight.setText(weight);
        mWeight.setVisibility(VISIBLE);
    }

    /**
     * Forces the display visible even if the input mode hid it, so the input and display can then
     * show together.
     */
    public void setDisPlay(String infor) {
        mDisplay.setText(infor);
        mDisplay.setVisibility(VISIBLE);
    }

    public void setDisplay(CharSequence str) {
        mDisplay.setText(str);
        mDisplay.setVisibility(VISIBLE);
    }

    public void setWeight(String weight, int color) {
        mWeight.setText(weight);
        mWeight.setTextColor(color);
        mWeight.setVisibility(VISIBLE);
    }
    /**
     * Unlike the other setWeight overloads this one leaves visibility alone, so if the constructor
     * hid an empty weight the styled text stays hidden.
     */
    public void setWeight(SpannableStringBuilder str){
        mWeight.setText(str);
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitle(CharSequence str){
        mTitle.setText(str);
    }

    public void setInputMode(InputMode mInputMode){
        switch (mInputMode){
            case NONE:
                mInput.setVisibility(GONE);
                mDisplay.setVisibility(GONE);
                break;
            case INPUT:
                mInput.setVisibility(VISIBLE);
                mDisplay.setVisibility(GONE);
                break;
            case DISPLAY:
                mInput.setVisibility(GONE);
                mDisplay.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * When the parent fixes the height, that height is copied into the inner container's layout
     * params after measuring; setLayoutParams requests another layout so the container fills the
     * row. For AT_MOST or UNSPECIFIED the container keeps its own height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY) {
            ViewGroup.LayoutParams params = mWhole.getLayoutParams();
            params.height = sizeHeight;
            mWhole.setLayoutParams(params);
        }
    }

    /**
     * Changes only the title's size; the input, display and weight keep theirs.
     */
    public void setTextSize(int unit, float size) {
        mTitle.setTextSize(unit, size);
    }

}
