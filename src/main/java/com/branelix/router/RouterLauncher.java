package com.branelix.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Deacription: 跨模块跳转
 * Opens the screens that other packages declare with @Route. The route groups that arouter-compiler
 * generates are registered with ARouter once, before the first navigation (the published ARouter
 * finds no route tables itself without its Gradle plugin). Navigation takes the green channel,
 * as the app has no interceptor. Methods without a Context start from the application context
 * (a new task) and may be called off the main thread; ARouter starts the activity on the main
 * thread. ARouter.init must have run (MainApplication).
 */
public class RouterLauncher {

    /**
     * Read and written only inside the synchronized registerRoutes, so the routes are registered
     * once per process.
     */
    private static boolean sRoutesRegistered;

    private static synchronized void registerRoutes() {
        if (sRoutesRegistered)
            return;
        try {
            // the root table arouter-compiler writes for module "app" in the same compilation
            Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
            // Fills the map from group name to group class; the TreeMap makes the groups register
            // in name order.
            new ARouter$$Root$$app().loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // A group that cannot be created fails the navigation. The flag stays false, so the
            // next call tries registration again.
            throw new IllegalStateException("cannot register route groups", e);
        }
        sRoutesRegistered = true;
    }

    private static Postcard build(String path) {
        // Every navigation passes through here, so the first one, from any caller, registers the
        // routes.
        registerRoutes();
        return ARouter.getInstance().build(path).greenChannel();
    }

    public static class Main {
        /**
         * 登录
         */
        public static void LOGIN() {
            build("/main/login").navigation(Utils.getApp());
        }

        /**
         * 修改密码: ForgetActivity titled for a password change (flag 1)
         */
        public static void SET_PASSWORD() {
            build("/main/password").withInt("flag", 1).navigation(Utils.getApp());
        }
    }

    public static class Mine {
        /**
         * 实名认证
         */
        public static void CERTIFICATION() {
            build("/mine/certification").navigation(Utils.getApp());
        }

        /**
         * 消息列表
         */
        public static void MESSAGE(Context context) {
            // Starts from the caller's Context rather than from the application context.
            build("/mine/message").navigation(context);
        }
    }

    public static class Grab {
        /**
         * 货源详情
         *
         * @param code 订单编号 (orderCode)
         */
        public static void DETAIL(Context context, String code) {
            // The "orderCode" key has to match the extra name the /grab/detail screen reads.
            build("/grab/detail").withString("orderCode", code).navigation(context);
        }
    }

    public static class Waybill {
        /**
         * 运单详情
         *
         * @param code 运单编号 (tranCode)
         */
        public static void DETAIL(Context context, String code) {
            build("/waybill/detail").withString("tranCode", code).navigation(context);
        }
    }
}
