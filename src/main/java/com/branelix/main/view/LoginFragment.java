/*
 * Container tab that places the password login form in its own child fragment manager.
 */
package com.branelix.main.view;

import com.blankj.utilcode.util.FragmentUtils;
import com.branelix.base.base.BaseFragment;
import com.branelix.main.R;
import com.branelix.main.databinding.FragmentLoginBinding;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    @Override
    protected void initView() {
        // Later swaps between the two login forms happen inside this child container.
        FragmentUtils.add(getChildFragmentManager(),
                new LoginByAccountFragment(),
                R.id.flContainer);
    }

    @Override
    protected void initData() {

    }


}
