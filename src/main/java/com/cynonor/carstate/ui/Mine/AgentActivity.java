/*
 * Shows the signed-in user's agent-application status and lets them apply to become an agent for a
 * chosen store or inspection station. onCreate reads the user and status JSON from the intent
 * extras, fills the header, then blanks the status area and calls getState, whose server answer is
 * rendered by showView. Tapping the store row loads up to 100 stores for the user's city once
 * through getData, caches them in list_s, and opens a single-column picker in showGetName whose
 * choice fills mAaName and id. The apply button posts the chosen id and then refreshes the state,
 * and a status of 3 hands off to AgentPayActivity and closes this screen.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.Dialog.ShowPcikerOneTitle;
import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.ShopBean;
import com.cynonor.carstate.bean.UserMesBean;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;
import com.cynonor.carstate.http.MyUrl;
import com.cynonor.carstate.http.User;
import com.cynonor.carstate.other.ShowImageUtils;
import com.cynonor.carstate.widget.Pickers;
import com.cynonor.carstate.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AgentActivity extends BaseActivity {

    @BindView(R.id.arj_user_img)
    RoundImageView mArjUserImg;
    @BindView(R.id.arj_QrCode_img)
    ImageView mArjQrCodeImg;
    @BindView(R.id.arj_QrCode_num)
    TextView mArjQrCodeNum;
    @BindView(R.id.aa_btn_ok)
    TextView mAaBtnOk;
    @BindView(R.id.arj_user_name)
    TextView mArjUserName;
    @BindView(R.id.arj_user_phone)
    TextView mArjUserPhone;
    @BindView(R.id.aa_name)
    TextView mAaName;
    @BindView(R.id.aa_lin)
    LinearLayout mAaLin;
    /**
     * Extras from the launching intent; when null, the user header and initial status are skipped
     * entirely.
     */
    Bundle bun;
    UserMesBean mMesBean;


    /**
     * Status taken from the launching extras, or -1 when there were none; getState checks it so a
     * screen opened with status 3 is not re-rendered.
     */
    private int state = -1;
    /**
     * Latest status bean, first from the extras and then replaced by each getState response.
     */
    AgeantBean ab;
    /**
     * Set when the store row is tapped so repeated taps are ignored until the picker is shown or
     * the store request fails.
     */
    private boolean isgetname = false;
    /**
     * Store id chosen in the picker, kept as text; while empty, onViewClicked refuses to submit.
     */
    private String id = "";
    /**
     * Cached stores for the picker, cleared and refilled by each successful getData.
     */
    private List<ShopBean> list_s = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_agent);
        bind();
        setLeftListener();
        setTitleName("申请代理");
        bun = this.getIntent().getExtras();
        if (bun != null) {
            // Both extras are JSON strings parsed with Gson, read with an empty default when the
            // key is absent.
            mMesBean = new Gson().fromJson(bun.getString("userdata", ""), UserMesBean.class);
            ab = new Gson().fromJson(bun.getString("statedata", ""), AgeantBean.class);
            state = ab.getStatus();
            // Rendering runs before the header is filled, and for status 3 it starts the payment
            // screen and finishes this one.
            showView(ab);

            if (mMesBean != null) {
                mArjUserName.setText(mMesBean.getModel().getName());
                ShowImageUtils.showImageView(this, R.drawable.img_default_head_image_one,
                        MyUrl.getHttpUrl(mMesBean.getModel().getHeadImage().toString().trim()), mArjUserImg);
                // A non-empty nickname is wrapped in parentheses and put before the phone text, so
                // "Tom" gives "(Tom)" followed by User.mPhone's result; an empty nickname adds
                // nothing.
                String name = mMesBean.getModel().getNickName();
                if (name.length() == 0) {
                    name = "";
                } else {
                    name = "(" + mMesBean.getModel().getNickName() + ")";
                }
                mArjUserPhone.setText(name + User.mPhone(mMesBean.getModel().getMobilePhone()));
            }

        }

        // Blanks the status text and hides the button and store row, overriding what showView set
        // from the extras, so no action is offered until getState answers.
        mArjQrCodeNum.setText(" ");
        mAaBtnOk.setVisibility(View.GONE);
        mAaLin.setVisibility(View.GONE);
        getState();


        mAaLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isgetname) {
                    return;
                }
                isgetname = true;
                // The cached list is reused, and the network is hit only while it is empty.
                if (list_s.size() > 0) {
                    showGetName();
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * Turns each ShopBean into a Pickers of name and id text and opens the picker at index 0; on
     * confirm, ButtonnOk writes the chosen name to mAaName and its id to id.
     */
    private void showGetName() {
        if (list_s == null || list_s.size() == 0) {
            show("暂无数据");
            return;
        }

        List<Pickers> list = new ArrayList<>();
        for (int i = 0; i < list_s.size(); i++) {
            list.add(new Pickers(list_s.get(i).getName(), list_s.get(i).getId() + ""));
        }
        new ShowPcikerOneTitle(this, list, 0, "取消", "确定") {
            @Override
            public void ButtonnOk(String Conetnt, String ID) {
                mAaName.setText(Conetnt);
                id = ID;
            }
        }.show("请选择代理门店/监测站");
        // The guard is cleared as soon as the dialog is shown, not when it closes, so a later tap
        // can reopen it.
        isgetname = false;
    }

    /**
     * Posts the city code with page 1 and page size 100, so at most 100 stores are offered; on
     * success it replaces list_s and opens the picker.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("City", User.getCity().getCode());
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        MyHttpUtils.doPostToken("https://api.service.example/Tenant/Gets", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                list_s.clear();
                JsonParser parser = new JsonParser();
                // The response data is turned into text and parsed as a JSON array; each element
                // becomes a ShopBean through a Gson that serializes nulls.
                JsonArray jsonArray = parser.parse("" + response.getData()).getAsJsonArray();
                for (JsonElement el : jsonArray) {
                    list_s.add(new GsonBuilder().serializeNulls().create().fromJson(el, ShopBean.class));
                }
                showGetName();
            }

            @Override
            public void onFile(DataBase response) {
                show("" + response.getErrormsg());
                // Clearing the guard lets the user tap the store row again after a failed request.
                isgetname = false;
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                // Same reset after a network error or timeout.
                isgetname = false;
                show("请求超时");
            }
        });
    }

    /**
     * Levels 1 and 2 take priority over status, showing the A- or B-level agent text and hiding
     * both controls; otherwise status picks the view: 0 offers the application, 1 shows pending, 2
     * shows rejected and offers it again, 3 goes to payment, 4 hides the controls. Any other
     * status leaves the views as they were.
     */
    private void showView(AgeantBean ab) {
        if (ab != null) {
            if (ab.getLevel() == 1) {
                mArjQrCodeNum.setText("您已成为A级代理员");
                mAaBtnOk.setVisibility(View.GONE);
                mAaLin.setVisibility(View.GONE);
                return;
            } else if (ab.getLevel() == 2) {
                mArjQrCodeNum.setText("您已成为B级代理员");
                mAaBtnOk.setVisibility(View.GONE);
                mAaLin.setVisibility(View.GONE);
                return;
            }
        }


        switch (ab.getStatus()) {
            case 0:
                mArjQrCodeNum.setText("点击【申请代理】以后\n您将成为B级代理员");
                mAaBtnOk.setVisibility(View.VISIBLE);
                mAaLin.setVisibility(View.VISIBLE);
                break;
            case 1:
                mArjQrCodeNum.setText("您的代理申请\n正在审批中");
                mAaBtnOk.setVisibility(View.GONE);
                mAaLin.setVisibility(View.GONE);
                break;
            case 2:
                mArjQrCodeNum.setText("您的代理申请\n被拒绝");
                mAaBtnOk.setVisibility(View.VISIBLE);
                mAaLin.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Sends the fee as text (100.0 becomes "100.0"), the user bean as JSON under
                // "data" and the status bean as JSON under "data2"; finish removes this screen so
                // Back does not return to it.
                Intent it = new Intent(this, AgentPayActivity.class);
                Bundle bun = new Bundle();
                bun.putString("money", "" + ab.getProxy().getMoney());
                bun.putString("data", new Gson().toJson(mMesBean));
                bun.putString("data2", new Gson().toJson(ab));
                it.putExtras(bun);
                startActivity(it);
                finish();
                break;
            case 4:
                if (ab != null) {
                    if (ab.getLevel() == 1) {
                        mArjQrCodeNum.setText("您已成为A级代理员");
                    } else if (ab.getLevel() == 2) {
                        mArjQrCodeNum.setText("您已成为B级代理员");
                    }
                } else {
                    mArjQrCodeNum.setText("您已成为代理员");
                }
                mAaBtnOk.setVisibility(View.GONE);
                mAaLin.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Posts with the login token and replaces ab with the parsed response; rendering is skipped
     * when either the starting status or the fetched status is 3, leaving the blanked view from
     * onCreate.
     */
    private void getState() {
        MyHttpUtils.doPostToken("https://api.service.example/Proxy/Get", new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                // Logs the raw response data before parsing.
                L.e(response.getData() + "");
                ab = new GsonBuilder().serializeNulls().create().fromJson("" + response.getData(), AgeantBean.class);
                if (state == 3 || ab.getStatus() == 3) {

                } else {
                    showView(ab);
                }
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }

    /**
     * Requires a store chosen in the picker, then posts it as tenantId; success shows a notice and
     * calls getState so the screen shows the new status.
     */
    @OnClick(R.id.aa_btn_ok)
    public void onViewClicked() {
        if (id == null || id.length() == 0) {
            show("请选择代理门店/监测站");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("tenantId", id);
        MyHttpUtils.doPostToken("https://api.service.example/Proxy/Create", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                show("申请已提交");
                getState();
            }

            @Override
            public void onFile(DataBase response) {
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });


    }


    //代理申请状态
    public static class AgeantBean {

        /**
         * Application record; only its Money is read here, for the payment screen.
         */
        private ProxyBean proxy;
        /**
         * Agent level; showView maps 1 to A-level and 2 to B-level.
         */
        private int level;
        /**
         * Application status, read by showView as 0 to 4.
         */
        private int status;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public ProxyBean getProxy() {
            return proxy;
        }

        public void setProxy(ProxyBean proxy) {
            this.proxy = proxy;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Gson maps JSON keys to these capitalized field names as they stand; the Object fields
         * accept whatever JSON value arrives, including null.
         */
        public static class ProxyBean {
            private Object Employee;
            private String Id;
            private int TenantId;
            private String AccountId;
            private Object EmployeeId;
            private Object ParentId;
            private int IsAudit;
            private boolean IsPay;
            private int Type;
            /**
             * Agent fee passed on to AgentPayActivity as text.
             */
            private double Money;
            private String FlowNo;
            private String ApproverId;
            private String CreateTime;
            private int Status;
            private String MobilePhone;
            private String Name;
            private Object Password;

            public Object getEmployee() {
                return Employee;
            }

            public void setEmployee(Object Employee) {
                this.Employee = Employee;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getTenantId() {
                return TenantId;
            }

            public void setTenantId(int TenantId) {
                this.TenantId = TenantId;
            }

            public String getAccountId() {
                return AccountId;
            }

            public void setAccountId(String AccountId) {
                this.AccountId = AccountId;
            }

            public Object getEmployeeId() {
                return EmployeeId;
            }

            public void setEmployeeId(Object EmployeeId) {
                this.EmployeeId = EmployeeId;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object ParentId) {
                this.ParentId = ParentId;
            }

            public int getIsAudit() {
                return IsAudit;
            }

            public void setIsAudit(int IsAudit) {
                this.IsAudit = IsAudit;
            }

            public boolean isIsPay() {
                return IsPay;
            }

            public void setIsPay(boolean IsPay) {
                this.IsPay = IsPay;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public String getFlowNo() {
                return FlowNo;
            }

            public void setFlowNo(String FlowNo) {
                this.FlowNo = FlowNo;
            }

            public String getApproverId() {
                return ApproverId;
            }

            public void setApproverId(String ApproverId) {
                this.ApproverId = ApproverId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getPassword() {
                return Password;
            }

            public void setPassword(Object Password) {
                this.Password = Password;
            }
        }
    }
}
