/*
 * Fetches role privileges for this app through RetrofitHttpModel and parses them into
 * CustomerRolePriv rows for PrivManager. The request uses the same site, timestamp and token
 * fields as the other managers. Unlike them, it reads the role map from the first element of
 * "dataList" and does not check a response status. Tokens carry only an operation and a privilege,
 * with no play time.
 */
package com.daldaro.aspectlibrary.authority.init;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.cfg.roles.TocuredtRoles;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;
import com.daldaro.aspectlibrary.http.BaseResponse;
import com.daldaro.aspectlibrary.http.RetrofitHttpModel;
import com.daldaro.aspectlibrary.util.DesUtil;
import com.daldaro.aspectlibrary.util.SiteUtil;
import com.daldaro.common.retrofithttputil.callback.CallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public class PrivManagerTocuredt extends PrivManager {
    private static final String TAG = "PrivManagerTocuredt";
    /**
     * This is a relative path handed to RetrofitHttpModel; no base URL is prefixed here.
     */
    final String URL = "tocure/customer/role/priv/v1/getMapList";
    @Override
    public Role getRole(int id) {
        return TocuredtRoles.getRole(id);
    }


    @Override
    public void loadPriv(PrivCallBack callBack) {

        Map<String, Object> map = new HashMap<>();
        map.put("visitSiteId", SiteUtil.getCurrentSite());
        map.put("opSource", "android");
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        map.put("currentDate", format);
        map.put("token", DesUtil.md5(format, AspectLibApp.getTokenKey()));
        map.put("roleFlag", 1);
        new RetrofitHttpModel<>().get(URL, map, new CallBack<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                // Errors are only printed. No callback is made, so the stored rows are left as
                // they are.
                e.printStackTrace();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(BaseResponse<Object> responseData) {
                try {
                    // Only these null checks gate parsing; the response status is not consulted.
                    if (responseData != null && responseData.getResponseData() != null) {
                        // A missing or empty "dataList" throws here, and the catch drops the
                        // response without calling back.
                        Map map = (Map) ((List) ((Map) responseData.getResponseData()).get("dataList")).get(0);
                        List<CustomerRolePriv> list = new ArrayList<>();
                        if (map != null) {
                            for (Map.Entry<String, Object> object : ((Map<String, Object>) map).entrySet()) {
                                Map val = (Map) object.getValue();
                                String roleOps = val.get("roleOps") != null ? val.get("roleOps").toString() : "";
                                StringTokenizer st = new StringTokenizer(roleOps, ",");
                                while (st.hasMoreTokens()) {
                                    String roleOp = st.nextToken();
                                    CustomerRolePriv p = new CustomerRolePriv();
                                    p.setRoleId(object.getKey());
                                    // The token "12-1" gives op 12 with priv 1, and any parts
                                    // after the second are ignored. A token without "-" has no
                                    // second part, throws, and loses the whole response.
                                    String[] split = roleOp.split("-");
                                    p.setOpId(split[0]);
                                    p.setPriv(Integer.valueOf(split[1]));
                                    list.add(p);
                                }
                            }
                            callBack.loadPriv(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Level validateLevel(int authId, Level rl) {

        if (authId == TocuredtRoles.practicingPhysician.getId()) {
            //职业医生
            if (rl == null || rl.getId() > Level.AUTHENTICATION_V2.getId())
                return Level.AUTHENTICATION_V2;
        } else if (authId == TocuredtRoles.doctor.getId()) {
            //认证用户
            if (rl == null || rl.getId() > Level.AUTHENTICATION.getId())
                return Level.AUTHENTICATION;
        } else if (authId == TocuredtRoles.registeredUser.getId()) {
            //基本用户
            if (rl == null || rl.getId() > Level.CUSTOMER.getId())
                return Level.CUSTOMER;
        } else if (authId == TocuredtRoles.visitor.getId()) {
            //访客用户
            if (rl == null || rl.getId() >= Level.VISITOR.getId())
                return Level.VISITOR;
        }
        return null;
    }
}
