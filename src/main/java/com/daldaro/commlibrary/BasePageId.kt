/*
 * Declares fixed page identifiers, each a UUID-format string constant in the companion object, so
 * code can name a page instead of repeating its literal value; the open class has no members of
 * its own.
 */
package com.daldaro.commlibrary

/**
 * 页面ID，就是UUID，用来表示页面的唯一性
 */
open class BasePageId {
    /**
     * Every constant is a const val, so its value is inlined where it is read, and code that reads
     * one must be recompiled when the value changes.
     */
    companion object {
        /**
         * 登录
         */
        const val PAGE_ID_LOGIN = "6b6852a4-c4d4-4f92-bb89-b8eba62ebccc"

        /**
         * 个人注册
         */
        const val PAGE_ID_REGISTER = "f0a18c85-423a-4141-8a38-279a41eca549"

        /**
         * 基本信息
         */
        const val PAGE_ID_AUTH_BASIC_INFO = "864dbfbc-61af-4570-8fb7-40d4cd173044"

        /**
         * 选择身份
         */
        const val PAGE_ID_AUTH_SELECT_IDENTITY = "2ed13e0b-de8f-4014-9c9f-da1266868d1a"

        /**
         * 选择职称
         */
        const val PAGE_ID_AUTH_SELECT_TITLE = "2d8cc12e-04ee-49ed-8551-3bd961281311"

        /**
         * 上传资格证书
         */
        const val PAGE_ID_AUTH_CERT_UPLOAD = "2babff66-6281-4ac4-ae0c-e17158efcce3"

        /**
         * 选择医院
         */
        const val PAGE_ID_AUTH_SELECT_HOSPITAL = "fadcd61e-63e3-47ca-b5fc-f60de372b240"

        /**
         * 搜索医院
         */
        const val PAGE_ID_AUTH_SEARCH_HOSPITAL = "0f94948e-aa85-462a-a73a-7efc4a2e1619"

        /**
         * 添加医院页面
         */
        const val PAGE_ID_AUTH_CREATE_HOSPITAL = "9dfce6e8-1b82-4ca6-b806-1bba6aec9e9d"
    }

}
