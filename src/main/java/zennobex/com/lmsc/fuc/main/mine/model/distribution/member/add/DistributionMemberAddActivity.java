/*
 * Adds a member or partner by mobile number. The "type" extra decides the form: "1" hides the area
 * row, and "0" shows it and requires a province/city/area choice. The three-level area picker is
 * built from the bundled address.json asset, and each selection fills mProvince, mCity, mAddress
 * and the address text. On submit, commitAdd checks the input and hands type, phone and a
 * comma-joined area to the presenter. A successful request shows a toast, sets result code 1 and
 * closes the screen.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.member.add;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.widget.pickerview.OptionsPickerView;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseSwipeRequestActivity;
import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;
import zennobex.com.lmsc.lib.common.base.basePresenter.BasePresenter;

/**
 * Receives picker selections itself through OnOptionsSelectListener, registered in setPickerView.
 */
public class DistributionMemberAddActivity extends BaseSwipeRequestActivity<DistributionMemberAddPresenter,BaseModel> implements OptionsPickerView.OnOptionsSelectListener {
    @BindView(R.id.et_distribution_member_add_p)
    EditText mPhoneEdit;
    @BindView(R.id.fl_distribution_add_area_layout)
    FrameLayout mAreaLayout;
    /**
     * Holds the "type" extra. When it is null or empty, commitAdd sends nothing. A non-empty value
     * other than "0" or "1" submits with a null address and no area check.
     */
    private String mType;
    @BindView(R.id.et_address)
    TextView mAddressText;
    /**
     * The picker reads three parallel lists. mCitys.get(p) holds the cities of province p, and
     * mAddresses.get(p).get(c) holds the areas of city c in that province.
     */
    private OptionsPickerView<CityModel.ChildrenBean> mOptionsPickerView;
    private ArrayList<CityModel.ChildrenBean> mProvinces;
    private ArrayList<ArrayList<CityModel.ChildrenBean>> mCitys;
    private ArrayList<ArrayList<ArrayList<CityModel.ChildrenBean>>> mAddresses;

    /**
     * Labels from the last picker selection. They stay null until onOptionsSelect runs.
     */
    private String mProvince, mCity, mAddress;


    @Override
    public void requestSuccess(BaseModel t, BasePresenter.RequestMode mode) {
        showToast("添加成功");
        // Result code 1 tells the caller that the add succeeded.
        setResult(1);
        finish();
    }

    @Override
    protected DistributionMemberAddPresenter getChildPresenter() {
        return new DistributionMemberAddPresenter(this);
    }

    @Override
    protected Object getChildView() {
        return R.layout.activity_distribution_member_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The picker and lists must exist before setPickerView fills them.
        mOptionsPickerView = new OptionsPickerView<>(this);
        mProvinces = new ArrayList<>();
        mCitys = new ArrayList<>();
        mAddresses = new ArrayList<>();
        setPickerView();
    }

    /**
     * 获取json数据
     */
    public String getAssetsJson(String fileName) {
        // Appends each line with no separator, so line breaks are dropped, which JSON parsing does
        // not need. On IOException the stack trace is printed and whatever was read so far is
        // returned, possibly an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Parses the asset once and builds the three picker levels in step, so the same indices line
     * up across all lists.
     */
    private void setPickerView() {
        Gson gson = new Gson();
        CityModel cityModel = gson.fromJson(getAssetsJson("address.json"), CityModel.class);
        List<CityModel.ChildrenBean> provinceBeanlist = cityModel.getCity();

        // For each province, this adds the province, its city list and one area list per city. For
        // example, a province with 2 cities adds a 2-element entry to both mCitys and mAddresses.
        for (int i = 0; i < provinceBeanlist.size(); i++) {

            CityModel.ChildrenBean provinceBean = provinceBeanlist.get(i);
            mProvinces.add(provinceBean);
            //该省的城市列表（第二级）
            ArrayList<CityModel.ChildrenBean> child = provinceBean.getChildren();
            mCitys.add(child);

            ArrayList<ArrayList<CityModel.ChildrenBean>> areaList = new ArrayList<>();//该城市的所有地区列表
            for (int j = 0; j < child.size(); j++) {

                CityModel.ChildrenBean cityBean = child.get(j);
                //该城市的地区列表（第三级）
                ArrayList<CityModel.ChildrenBean> area = cityBean.getChildren();
                areaList.add(area);
            }
            mAddresses.add(areaList);
        }
        mOptionsPickerView.setPicker(mProvinces, mCitys, mAddresses, true);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setTitle("选择地区");
        mOptionsPickerView.setOnoptionsSelectListener(this);
        // 设置选中的item位置
        mOptionsPickerView.setSelectOptions(0, 0, 0);
        mOptionsPickerView.setCancelable(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(mType)) {
            // The toolbar title and area-row visibility depend on the type. Other values leave
            // both untouched.
            if ("1".equals(mType)) {
                setToolbar(true, getString(R.string.distribution_my_member_add));
                mAreaLayout.setVisibility(View.GONE);
            } else if ("0".equals(mType)) {
                setToolbar(true, getString(R.string.distribution_partner_add));
                mAreaLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.et_address, R.id.tv_distribution_member_add})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                // The soft keyboard is hidden before the picker opens.
                hideInputManager();
                mOptionsPickerView.show();
                break;
            case R.id.tv_distribution_member_add:
                commitAdd();
                break;
        }
    }

    private void commitAdd() {
        String phone = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }
        // Requires exactly 11 digits starting with 1. For example, "12345678901" passes, while
        // "012345678901" and numbers with spaces fail.
        if (!phone.matches("^1\\d{10}$")) {
            showToast("请填写正确的手机号");
            return;
        }
        if (!TextUtils.isEmpty(mType)) {
            // The check looks at the displayed text, which only onOptionsSelect sets. Once text is
            // present, the three label fields are therefore filled.
            if (mType.equals("0") && TextUtils.isEmpty(mAddressText.getText().toString().trim())) {
                showToast("请选择省市区");
                return;
            }
            // Selecting areas labelled A, B, C sends "A,B,C", while the screen shows "ABC". Type
            // "1" sends a null address.
            mPresenter.commitPartner(mType, phone, mType.equals("0") ? mProvince + "," + mCity + "," + mAddress : null);
        }
    }

    /**
     * The three positions index the parallel lists built in setPickerView.
     */
    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        mProvince = mProvinces.get(options1).getLabel();
        mCity = mCitys.get(options1).get(option2).getLabel();
        mAddress = mAddresses.get(options1).get(option2).get(options3).getLabel();
        mAddressText.setText(mProvince + mCity + mAddress);
    }
}
