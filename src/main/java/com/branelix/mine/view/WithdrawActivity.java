/*
 * Withdrawal form. The amount field is constrained by input filters and sends each edit to the
 * presenter as a double. The bank row opens the card list for a selection and sends the chosen
 * card number to the presenter. The withdraw button asks for confirmation before calling
 * withdraw(). showAccountInfo shows the withdrawable amount and wires a fill-all button, whose
 * text then flows through the same amount stream.
 */
package com.branelix.mine.view;

import android.text.InputFilter;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseMvpActivity;
import com.branelix.base.utils.inputFilter.InputFilterCashier;
import com.branelix.base.utils.inputFilter.InputFilterRangeDouble;
import com.branelix.mine.databinding.ActivityWithdrawBinding;
import com.branelix.mine.model.bean.BankDetail;
import com.branelix.mine.presenter.WithdrawPresenter;
import com.branelix.model.model.bean.AccountInfo;
import com.branelix.widget.ForResultHelper;
import com.branelix.widget.dialog.AskDialog;
import com.branelix.widget.utils.FormatUtils;

public class WithdrawActivity extends BaseMvpActivity<ActivityWithdrawBinding, WithdrawPresenter> {
    @Override
    protected void initView() {
        // Applies the library's workaround so the content resizes when the soft keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this);
        // Android runs filters in array order: InputFilterCashier first, then the range filter,
        // which bounds the value to 0 through 99999999.99 and carries the given message.
        mBinding.edtAmount.setFilters(new InputFilter[]{new InputFilterCashier(),
                new InputFilterRangeDouble(0, 99999999.99, "提现金额不能超过99999999.99")});
        // skipInitialValue keeps the field's starting text from being sent on subscription. Every
        // later change, including the fill-all setText, reaches setAmount.
        RxTextView.textChanges(mBinding.edtAmount).skipInitialValue()
                .as(bindLifecycle())
                .subscribe(s -> getPresenter().setAmount(FormatUtils.string2Double(s.toString())));

        clickView(mBinding.layoutBank).subscribe(unit -> ForResultHelper.start(getSupportFragmentManager(), BankListActivity.class, BankListActivity.buildBundle(true))
                .as(bindLifecycle()).subscribe(intent -> {
                    // The card list returns its choice as a serializable "data" extra. When that
                    // extra is absent, the view and the presenter's account are left as they were.
                    BankDetail details = (BankDetail) intent.getSerializableExtra("data");
                    if (details == null) return;

                    // The hint gives way to the bank name and card number once a card is chosen.
                    mBinding.tvBankHint.setVisibility(View.GONE);
                    mBinding.tvBankName.setVisibility(View.VISIBLE);
                    mBinding.tvCardNumber.setVisibility(View.VISIBLE);

                    mBinding.tvBankName.setText(details.bank);
                    mBinding.tvCardNumber.setText(details.cardNumber);
                    // The card number is what the presenter receives as the account.
                    getPresenter().setAccount(details.cardNumber);
                }));

        // withdraw() runs only from the right-hand confirm button; the left button just closes the
        // dialog.
        clickView(mBinding.tvWithdraw).subscribe(unit -> new AskDialog.Builder()
                .setContent("是否确认提现")
                .setLeftText("取消")
                .setRightText("确认")
                .setOnRightClickListener(v -> getPresenter().withdraw())
                .show(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {

    }

    public void showAccountInfo(AccountInfo info) {
        mBinding.tvHint.setText(String.format("可提现金额%s", FormatUtils.double2String(info.accountWithdrawPrice)));

        // Captures this call's info, so fill-all inserts the withdrawable amount passed in here.
        clickView(mBinding.tvWithdrawAll).subscribe(unit -> {
            // setText also passes through the input filters and fires the textChanges stream
            // above, so the presenter's amount updates too. The cursor then moves to the end of
            // the inserted text.
            mBinding.edtAmount.setText(FormatUtils.double2String(info.accountWithdrawPrice));
            mBinding.edtAmount.setSelection(mBinding.edtAmount.getText().length());
        });
    }
}
