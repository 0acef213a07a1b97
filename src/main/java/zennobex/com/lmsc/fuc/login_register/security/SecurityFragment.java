/*
 * Lets the user pick three questions from a catalogue the server supplies and answer each one.
 * When data loads, the presenter fetches the catalogue, and requestSuccess stores its titles and
 * fills up to three slots from any saved answers. Tapping a slot opens a picker that lists the
 * current title first, then every title no other slot has taken. Picking one updates the slot
 * text, the slot id and the shared taken-titles list. Submit is enabled only while all six fields
 * are non-empty, and it sends id-to-answer pairs through the presenter.
 */
package zennobex.com.lmsc.fuc.login_register.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.MainActivity;
import zennobex.com.lmsc.lib.common.base.baseFragment.BaseFragment;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/*
密保
 */
public class SecurityFragment extends BaseFragment<SecurityPresenter, BaseModel> {
    @BindView(R.id.tv_question_1)
    TextView mTvQuestion1;
    @BindView(R.id.et_answer_1)
    TextView mEtAnswer1;
    @BindView(R.id.ll_q1)
    LinearLayout mLlQ1;
    @BindView(R.id.tv_question_2)
    TextView mTvQuestion2;
    @BindView(R.id.ll_q2)
    LinearLayout mLlQ2;
    @BindView(R.id.et_answer_2)
    TextView mEtAnswer2;
    @BindView(R.id.tv_question_3)
    TextView mTvQuestion3;
    @BindView(R.id.ll_q3)
    LinearLayout mLlQ3;
    @BindView(R.id.et_answer_3)
    TextView mEtAnswer3;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;

    /**
     * Full question catalogue from the last SecurityModel reply; findId searches it by title.
     */
    private List<SecurityModel.DataEntity.QuestionEntity> mQuestion = new ArrayList<>();
    /**
     * Saved answers that match catalogue ids, in catalogue order; only the first three are shown.
     */
    private ArrayList<Answer> mAnswers;
    /**
     * Titles of every catalogue entry, in the same order as mQuestion; pickers start from this
     * list.
     */
    private List<String> mTempQuestion= new ArrayList<>();

    /**
     * Titles currently held by a slot, which are kept out of the other slots' pickers.
     */
    private List<String> mTempSelectedQuestion= new ArrayList<>();
    /**
     * Picker options, rebuilt from the two lists above each time showQa runs.
     */
    private List<String> mTempUnSelectedQuestion= new ArrayList<>();

    /**
     * Keyed by question id, so the JSON the presenter builds lists ids in sorted key order. Every
     * slot id must be non-null by submit time, because a naturally ordered TreeMap rejects null
     * keys.
     */
    private TreeMap<String, Object> mMap = new TreeMap<>();
    /**
     * Catalogue id of the question in slot 1 (q2Id and q3Id for slots 2 and 3), set either from
     * saved answers or by the picker.
     */
    private String q1Id;
    private String q2Id;
    private String q3Id;

    @Override
    protected int getChildView() {
        return R.layout.fragment_security;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected SecurityPresenter getChildPresenter() {
        return new SecurityPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The catalogue arrives later in requestSuccess; until then the pickers have no titles to
        // offer.
        mPresenter.getQuestion();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // combineLatest emits only after all six sources have emitted. skip(1) drops the value
        // each source emits on subscription, so the button keeps its layout default until every
        // field has changed at least once, for example through prefill.
        Observable.combineLatest(RxTextView.textChanges(mTvQuestion1).skip(1), RxTextView.textChanges(mTvQuestion2).skip(1), RxTextView.textChanges(mTvQuestion3).skip(1), RxTextView.textChanges(mEtAnswer1).skip(1), RxTextView.textChanges(mEtAnswer2).skip(1), RxTextView.textChanges(mEtAnswer3).skip(1), new Function6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence question1, CharSequence question2, CharSequence question3, CharSequence answer1, CharSequence answer2, CharSequence answer3) throws Exception {
                // Only emptiness is tested here, so a field that holds just spaces counts as
                // filled.
                if (TextUtils.isEmpty(question1) || TextUtils.isEmpty(question2) || TextUtils.isEmpty(question3) ||

                        TextUtils.isEmpty(answer1) || TextUtils.isEmpty(answer2) || TextUtils.isEmpty(answer3)) {
                    return false;
                } else {
                    return true;
                }
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                mBtSubmit.setEnabled(aBoolean);
            }
        });
    }

    @Override
    public void requestSuccess(BaseModel baseModel, BasePresenter.RequestMode requestMode) {
        // A SecurityModel is the catalogue reply; any other successful reply, such as the result
        // of setQuestion, takes the else branch.
        if (baseModel instanceof SecurityModel) {
            SecurityModel model = (SecurityModel) baseModel;
            String security = model.getData().getSecurity();

            mQuestion = model.getData().getQuestion();

            mTempQuestion.clear();
            for (SecurityModel.DataEntity.QuestionEntity entity :
                    mQuestion) {
                mTempQuestion.add(entity.getTitle());
            }

            // With no saved data the slots stay empty and the taken-titles list is left as it was.
            if (TextUtils.isEmpty(security)) {
                return;
            }

            mAnswers = new ArrayList<>();
            // 第一次恢复数据,密保的顺序和数量是所有的
            try {
                // The saved data is a JSON object keyed by question id, and optString returns an
                // empty string for ids with no entry, so those are skipped. For example, catalogue
                // [A,B,C,D] with saved {B,D} fills slot 1 with B and slot 2 with D. Malformed JSON
                // throws before any answer is read, which leaves mAnswers empty.
                JSONObject j = new JSONObject(security);
                // Saved answers fill the slots in catalogue order, not saved order.
                for (int i = 0; i < mQuestion.size(); i++) {

                    String answer = j.optString(mQuestion.get(i).getId());

                    if (!TextUtils.isEmpty(answer)) {
                        Answer item = new Answer();
                        item.setId(mQuestion.get(i).getId());
                        item.setAnswer(answer);
                        item.setTitle(mQuestion.get(i).getTitle());
                        mAnswers.add(item);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            mTempSelectedQuestion.clear();
            if (mAnswers.size() == 0) {
                return;
            }

            // Every saved title is added to the taken list, including any beyond the third, so
            // each one stays out of the pickers even though it has no slot.
            for (int j = 0; j < mAnswers.size(); j++) {

                if (j == 0) {
                    mTvQuestion1.setText(mAnswers.get(j).getTitle());
                    mEtAnswer1.setText(mAnswers.get(j).getAnswer());
                    q1Id = mAnswers.get(j).getId();
                }
                if (j == 1) {
                    mTvQuestion2.setText(mAnswers.get(j).getTitle());
                    mEtAnswer2.setText(mAnswers.get(j).getAnswer());
                    q2Id = mAnswers.get(j).getId();
                }
                if (j == 2) {
                    mTvQuestion3.setText(mAnswers.get(j).getTitle());
                    mEtAnswer3.setText(mAnswers.get(j).getAnswer());
                    q3Id = mAnswers.get(j).getId();
                }

                mTempSelectedQuestion.add(mAnswers.get(j).getTitle());
            }

        } else {
            // Reached after a successful setQuestion, so saving the answers moves the user on to
            // the main screen.
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }

    /**
     * Exact, case-sensitive title match, where the first entry wins if titles repeat. It returns
     * null when the catalogue is empty or nothing matches.
     */
    private String findId(String questionTxt) {
        if (mQuestion == null || mQuestion.size() == 0) {
            return null;
        }

        for (int i = 0; i < mQuestion.size(); i++) {

            if (mQuestion.get(i).getTitle().equals(questionTxt)) {
                return mQuestion.get(i).getId();
            }
        }

        return null;
    }

    @OnClick({R.id.ll_q1, R.id.ll_q2, R.id.ll_q3, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_q1:
                // The slot's current title is passed along so showQa can offer it again and
                // release it if it is replaced.
                showQa(1, mTvQuestion1.getText().toString().trim());
                break;
            case R.id.ll_q2:
                showQa(2, mTvQuestion2.getText().toString().trim());
                break;
            case R.id.ll_q3:
                showQa(3, mTvQuestion3.getText().toString().trim());
                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    /**
     * Reads the slot ids set by the prefill or the picker, so the answers are sent under the ids
     * of the questions shown.
     */
    private void submit() {
        //根据用户选择的id封装答案对象
        mMap.clear();
        String answer1 = mEtAnswer1.getText().toString().trim();
        String answer2 = mEtAnswer2.getText().toString().trim();
        String answer3 = mEtAnswer3.getText().toString().trim();

        mMap.put(q1Id, answer1);
        mMap.put(q2Id, answer2);
        mMap.put(q3Id, answer3);

        mPresenter.setQuestion(mMap);
    }

    /**
     * 显示三个问题选择
     *
     * @param index    问题序号
     * @param question 当前已选的问题
     */
    private void showQa(final int index, final String question) {

        Log.i("TAG", "showQa");
        mContext.hideInputManager();

        // options1 indexes mTempUnSelectedQuestion as it was built below before show(). The list
        // is rebuilt only by the next showQa, so it still matches when the user confirms.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mTempUnSelectedQuestion.size() == 0) {
                    return;
                }

                if (index == 1) {
                    mTvQuestion1.setText(mTempUnSelectedQuestion.get(options1));
                    q1Id = findId(mTempUnSelectedQuestion.get(options1));
                }
                if (index == 2) {
                    mTvQuestion2.setText(mTempUnSelectedQuestion.get(options1));
                    q2Id = findId(mTempUnSelectedQuestion.get(options1));
                }
                if (index == 3) {
                    mTvQuestion3.setText(mTempUnSelectedQuestion.get(options1));

                    q3Id = findId(mTempUnSelectedQuestion.get(options1));
                }

                // 原先的问题被替换后可重新供其他位置选择
                mTempSelectedQuestion.remove(question);
                mTempSelectedQuestion.add(mTempUnSelectedQuestion.get(options1));

            }
        }).build();

        // Builds the options as all titles minus those taken, with this slot's own title placed at
        // the front. For example, catalogue [A,B,C,D] with slot 1 holding A and slot 2 holding C
        // gives [C,B,D] when slot 2 is tapped.
        mTempUnSelectedQuestion.clear();
        mTempUnSelectedQuestion.addAll(mTempQuestion);
        mTempUnSelectedQuestion.removeAll(mTempSelectedQuestion);
        if (!TextUtils.isEmpty(question)) {
            mTempUnSelectedQuestion.add(0, question);
        }
        // 选项的数据
        pvOptions.setPicker(mTempUnSelectedQuestion);

        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });

        pvOptions.show();
    }

}
