/*
 * Collects sign-up details for a new account. The sign-up button runs LoginPresenter.register with
 * this activity, and the form's values are then read on demand through the RegisterView getters.
 * Clicks are routed through onViewClicked. The eye icons toggle whether a password field shows its
 * text. The age and sex fields open a drop-down list, and the chosen entry becomes that field's
 * text.
 */
package com.lanmetix.yishionbusinessschool.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.RxDeviceTool;
import com.lanmetix.yishionbusinessschool.R;
import com.lanmetix.yishionbusinessschool.adapter.AgeListAdapter;
import com.lanmetix.yishionbusinessschool.api.RegisterView;
import com.lanmetix.yishionbusinessschool.base.BaseActivity;
import com.lanmetix.yishionbusinessschool.presenter.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class Register extends BaseActivity implements RegisterView{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.re_username)
    EditText reUsername;
    @BindView(R.id.re_pass)
    EditText rePass;
    @BindView(R.id.re_image)
    ImageView reImage;
    @BindView(R.id.re_pass2)
    EditText rePass2;
    @BindView(R.id.re_image2)
    ImageView reImage2;
    @BindView(R.id.re_realname)
    EditText reRealname;
    @BindView(R.id.re_card)
    EditText reCard;
    @BindView(R.id.re_card2)
    EditText reCard2;
    @BindView(R.id.re_phone)
    EditText rePhone;
    @BindView(R.id.re_code)
    EditText reCode;
    @BindView(R.id.re_email)
    EditText reEmail;
    @BindView(R.id.re_age)
    TextView reAge;
    @BindView(R.id.re_sex)
    TextView reSex;
    @BindView(R.id.re_btn)
    Button reBtn;
    /**
     * Refers to the latest popup; its item click handler dismisses it.
     */
    private PopupWindow pw;
    /**
     * Reused for both choice lists; each click that opens a popup builds a fresh list.
     */
    List<String> age;
    /**
     * Created when the activity object is constructed, before onCreate, with this activity as its
     * view.
     */
    LoginPresenter loginPresenter = new LoginPresenter(this);
    @Override
    public int getContentView() {
        return R.layout.register;
    }
    /**
     * Popup height for the next showPopup call; it is set just before each call.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The header's right-side icon and text are not used on this screen.
        imageView3.setVisibility(View.INVISIBLE);
        textView3.setVisibility(View.INVISIBLE);
    }
    @OnClick({R.id.back, R.id.re_image, R.id.re_pass, R.id.re_image2, R.id.re_pass2, R.id.re_age, R.id.re_sex, R.id.re_btn})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.re_image:

                setPassStatus(reImage,rePass);
                break;
            // Taps on the password fields themselves fall through with no effect.
            case R.id.re_pass:

                break;
            case R.id.re_image2:
                setPassStatus(reImage2,rePass2);
                break;

            case R.id.re_pass2:

                break;
            case R.id.re_age:
                age = new ArrayList<>();
                // Ages 16 to 70 inclusive make 55 entries. The list gets a third of the screen
                // height, for example 640 on a 1920-pixel screen.
                for (int i = 16; i < 71; i++) {
                    age.add(i+"");
                }
                height = RxDeviceTool.getScreenHeight(this)/3;
                showPopup(age,reAge,height);

                break;
            case R.id.re_sex:
                age = new ArrayList<>();
                age.add("男");
                age.add("女");
                // With only two entries, the list gets an eighth of the screen height, for example
                // 240 on a 1920-pixel screen.
                height = RxDeviceTool.getScreenHeight(this) / 8;
                showPopup(age, reSex, height);

                break;
            case R.id.re_btn:
                // The presenter pulls every value it needs through the getters below.
                loginPresenter.register(this);
                break;
        }
    }
    /**
     * true means the tapped field's text is hidden now and the next tap reveals it.
     */
    private boolean flag = true;
    /**
     * Toggles one password field between shown and hidden text and swaps its eye icon to match.
     */
    public void setPassStatus(ImageView reImage ,EditText rePass) {
        // Each field keeps its own state, so flag is read from the field that was tapped.
        flag = rePass.getTransformationMethod() instanceof PasswordTransformationMethod;
        // Hidden text becomes visible with the open-eye icon, and visible text is hidden again
        // with the closed-eye icon.
        if (flag) {
            reImage.setImageResource(R.mipmap.openeyes);
            rePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            flag = false;
        } else {
            reImage.setImageResource(R.mipmap.closeeyes);
            rePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            flag = true;
        }
        // Puts the cursor back at the end of the text after the switch.
        rePass.setSelection(rePass.getText().length());
    }
    /**
     * Shows the choices in a list directly under textView and as wide as it. Tapping an entry
     * copies that string into textView and closes the popup.
     */
    private void showPopup(final List<String> age, final TextView textView, int height) {
        View view = LayoutInflater.from(this).inflate(R.layout.head_popup,null,false);
        ListView ageList = view.findViewById(R.id.age_list);
        ageList.setAdapter(new AgeListAdapter(this,age));
        ageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(age.get(position));
                pw.dismiss();
            }
        });
        pw = new PopupWindow(view,
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT,true);
        pw.setContentView(view);
        pw.setHeight(height);    //控制pop窗口的高度
        // getWidth is the field's laid-out width, which has been set by the time the user can tap
        // the field.
        pw.setWidth(textView.getWidth());        //控制pop窗口的宽度
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }

        });
        pw.showAsDropDown(textView,0,0);
    }
    @Override
    public void showToast(String content) {
        super.showToast(content);
    }

    @Override
    public String getUsername() {
        // Each getter returns the field's current text, or an empty string when nothing was typed.
        return reUsername.getText().toString();
    }

    @Override
    public String getPsd() {
        return rePass.getText().toString();
    }

    @Override
    public String getPsd2() {
        return rePass2.getText().toString();
    }

    @Override
    public String getRealName() {
        return reRealname.getText().toString();
    }

    @Override
    public String getCard() {
        return reCard.getText().toString();
    }

    @Override
    public String getCard2() {
        return reCard2.getText().toString();
    }

    @Override
    public String getPhone() {
        return rePhone.getText().toString();
    }

    @Override
    public String getCode() {
        return reCode.getText().toString();
    }

    @Override
    public String getEmail() {
        return reEmail.getText().toString();
    }

    @Override
    public String getAge() {
        // Holds whatever the age popup last wrote, or the field's initial text if no choice was
        // made.
        return reAge.getText().toString();
    }

    @Override
    public String getSex() {
        return reSex.getText().toString();
    }
}
