package com.daldaro.biz

class ArouterConst {
    companion object {

        /**
         * Group prefixes are private, so callers only see the finished routes. Each starts and
         * ends with "/", and the joined route needs both slashes.
         */
        private const val AROUTER_GROUP_APP = "/jumpApp/"
        private const val AROUTER_GROUP_LOGIN = "/jumpLogin/"
        private const val AROUTER_GROUP_BASIC = "/jumpBasicRes/"
        private const val AROUTER_GROUP_CONSULTATION = "/jumpConsultation/"

        /**
         * Joining two const strings in a template is still a constant expression, so the result
         * can stay a const val.
         */
        const val LOGIN_PAGE = "${AROUTER_GROUP_LOGIN}allinmdclient://login"  //登录页面

        const val HOME_MAIN_ACTIVITY = "${AROUTER_GROUP_APP}allinmdclient://mine/HomeMainActivity"  //首页
        const val MEDIASHOW_IMG_ACTIVITY = "${AROUTER_GROUP_APP}allinmdclient://home/MediaShowImgActivity"  //大图展示页面


        //原生web页面
        const val WEB_H5_ACTIVITY="${AROUTER_GROUP_BASIC}allinmdclient://web/h5"
        /**
         * Unlike its neighbours, this value carries no group prefix and is only the bare scheme
         * path.
         */
        const val WEB_H5_SACLE_ACTIVITY="allinmdclient://web/sacle/h5"
        const val  WEB_Google_ACTIVITY ="${AROUTER_GROUP_BASIC}allinmdclient://web/google"


        //引导页
        const val GUIDE_ACTIVITY="${AROUTER_GROUP_APP}allinmdclient://main/guide"

        //训练预览
        const val TRAINVIEW_ACTIVITY="${AROUTER_GROUP_APP}allinmdclient://train/tRIAEW"

        /*
        咨询模块页面
         */

        //会话页面
        const val CONSULTATION_P2P_CHAT_ACTIVITY= "${AROUTER_GROUP_CONSULTATION}allinmdclient://im/counsel_p2p_chat"


        //WEB问答页面
        const val QUESTION_ANSWER_ACTIVITY="${AROUTER_GROUP_APP}allinmdclient://home/wenda"

        //WEB问答页面(单个问答页面)
        const val SINGLEQUESTION_ANSWER_ACTIVITY="${AROUTER_GROUP_APP}allinmdclient://home/singlewenda"


        /**
         * 咨询的测评
         */
        const val ASSESSMENT_FRONT_ACTIVITY = "${AROUTER_GROUP_APP}allinmdclient://home/AssessmentFrontActivity"

        /*
        * 咨询的患者信息
        * */
        const val CONSULTATION_PATIENT_EDIT = "${AROUTER_GROUP_CONSULTATION}allinmdclient://im/patient_edit"

        const val MINE_ACCOUNT_SECURITY_ACTIVITY = "${AROUTER_GROUP_APP}allinmdclient://mine/AccountSecurity"

        //deeplink
        //测评页面
        const val DEEP_LINK_ASSESSMENTFront = "allinmdclient://home/AssessmentFrontActivity"
        // 会话
        const val DEEP_LINK_CONSULTATION_P2P_CHAT = "allinmdclient://im/counsel_p2p_chat"

        //咨询列表
        const val DEEP_LINK_HOME_CONSULTATION = "allinmdclient://home/consultation"
        //训练总结

        const val DEEP_LINK_TRAININGSUMMARY = "allinmdclient://home/trainingsummary"

        // 跳转到康复报告
        const val DEEP_LINK_RECOVERY_REPORT = "allinmdclient://home/recoveryreport"

    }
}
