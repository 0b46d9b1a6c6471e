/*
 * Groups constants for talking to other modules. Each nested static class holds one module's
 * COMPONENT_ name and, for some modules, the ACTION_ command strings that module accepts. Several
 * classes define only a name. The values are compile-time constants copied into every caller, so
 * editing one, including odd spellings such as CompnentLogin, takes effect in a caller only after
 * it is recompiled.
 */
package com.valrorio.app.component.common.utils;

/**
 * Desc: 用于模块通信相关常量或参数存放类
 */
public class Const {

    /**
     * 用户常量
     */
    public static class UserConst {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_USER = "ComponentUser";

        /**
         * 与用户模块通信的功能命令
         */
        public static final String ACTION_JUMP_TO_VERIFY = "jumpToVerify";
        /**
         * Further commands for the user module; all seven values in this class are distinct, so no
         * two actions share a string.
         */
        public static final String ACTION_MESSAGE = "messagePage";
        public static final String ACTION_GET_INDEX_USER = "getIndexUser";
        public static final String ACTION_TALENT_APPLY_DETAIL = "applyTalentDetail";
        public static final String ACTION_SUBSIDIES_APPLY_DETAIL = "applySubsidiesDetail";
        public static final String ACTION_ALLOWANCE_APPLY_DETAIL = "applyAllowanceDetail";
        public static final String ACTION_APPLY_DETAIL = "applyDetail";


    }

    /**
     * JWT常量
     */
    public static class ConstJWT {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_JWT = "ComponentJWT";


    }

    /**
     * 登录常量
     */
    public static class LoginConst {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_LOGIN = "CompnentLogin";
        /**
         * 与登录模块通信的功能命令
         */
        public static final String ACTION_GET_LOGIN_INFO = "getLoginInfo";
        /**
         * Login-module commands; getIndexLogin parallels getIndexUser and getIndexSearch, while
         * ActionToLogin alone starts with a capital letter.
         */
        public static final String ACTION_GET_INDEX_LOGIN = "getIndexLogin";
        public static final String ACTION_LOGIN = "ActionToLogin";
    }

    /**
     * 查询常量
     */
    public static class SearchConst {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_SEARCH = "CompnentSearch";
        /**
         * 与搜索模块通信的功能命令
         */

        public static final String ACTION_JUMP_SEARCH_MAIN = "jumpSearchMain";
        /**
         * Second search-module command, alongside ACTION_JUMP_SEARCH_MAIN.
         */
        public static final String ACTION_GET_INDEX_SEARCH = "getIndexSearch";
    }



    /**
     * 5213常量
     */
    public static class Const5213 {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_5213 = "Component5213";

    }






    /**
     * 地图常量
     */
    public static class ConstMap {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_MAP = "ComponentMAP";

        /**
         * 与地图模块通信的功能命令
         */
        public static final String ACTION_TO_ACT = "jumpToAct";
        /**
         * Map-module commands next to ACTION_TO_ACT; the three values differ only in the word
         * after jumpTo.
         */
        public static final String ACTION_TO_MAP = "jumpToMap";
        public static final String ACTION_TO_DRAW = "jumpToDraw";

    }

    /**
     * PolicyConst常量
     */
    public static class ConstPolicy {
        /**
         * 模块间名称
         */
        public static final String COMPONENT_POLICY = "ComponentPolicy";

    }




    /***
     *Window常量
     */
    public static class ConstWindow {
        /**
         * The window and QA modules define only a module name here, with no action strings.
         */
        public static final String COMPONENT_WINDOW = "ComponentWindow";
    }

    /**
     * QA常量
     */
    public static class ConstQA {
        public static final String COMPONENT_QA = "ComponentQA";
    }

}
