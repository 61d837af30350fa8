/*
 * Shows a feedback question field with a counter label that shows the typed length out of 200.
 */
package com.branelix.mine.view;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.branelix.base.base.BaseActivity;
import com.branelix.mine.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    protected void initData() {

    }

    /**
     * skipInitialValue is not used, so the current text is emitted right away and an empty field
     * starts at 0/200.
     */
    @Override
    protected void initView() {
        // 监听输入并显示已输入字数
        RxTextView.textChanges(mBinding.edtQuestion)
                .as(bindLifecycle())
                .subscribe(charSequence -> mBinding.tvCount.setText(String.format("%s/200", charSequence.length())));
    }
}
