/*
 * Fetches role privileges from the platform endpoint, parses them into CustomerRolePriv rows and
 * maps this app's role ids to levels for PrivManager. The request carries the current site, a
 * timestamp and a token derived from that timestamp and the app key. A response marked successful
 * is turned into rows and handed to the callback. Errors inside parsing are printed and produce no
 * callback.
 */
package com.daldaro.aspectlibrary.authority.init;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.AllinRoles;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.db.entity.CustomerRolePriv;
import com.daldaro.aspectlibrary.http.BaseResponse;
import com.daldaro.aspectlibrary.http.okHttp.OkHttpModel;
import com.daldaro.aspectlibrary.util.DesUtil;
import com.daldaro.aspectlibrary.util.SiteUtil;
import com.daldaro.common.retrofithttputil.callback.AbstractObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.ResponseBody;

public class PrivManagerAllin extends PrivManager {
    private static final String TAG = "PrivManagerAllin";
    /**
     * Both fields are set when the object is built, so a base URL changed later is not seen by
     * this instance.
     */
    String preUrl = AspectLibApp.getBaseUrl();
    String url = preUrl + "allin-api-platform/services/customer/role/priv/getMapList";


    @Override
    public Role getRole(int id) {
        return AllinRoles.getRole(id);
    }

    @Override
    public void loadPriv(PrivCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("visitSiteId", SiteUtil.getCurrentSite());
        map.put("opSource", "android");
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        map.put("currentDate", format);
        // The token is computed from the same formatted timestamp that is sent as currentDate.
        map.put("token", DesUtil.md5(format, AspectLibApp.getTokenKey()));
        map.put("roleFlag", 1);

        new OkHttpModel<>().get(url, map, new AbstractObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody t) {
                try {
                    Type type = new TypeToken<BaseResponse<Map>>() {
                    }.getType();
                    BaseResponse responseData = new Gson().fromJson(t.string(), type);
                    if (responseData.getResponseStatus()) {
                        // "customeRole" maps each role id to an object whose "roleOps" holds
                        // comma-separated "op-priv" pairs. For example, "12-1,15-0" gives two rows
                        // for that role: op 12 with priv 1 and op 15 with priv 0.
                        Map map = (Map) ((Map) responseData.getResponseData()).get("customeRole");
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
                                    // A pair without "-" makes indexOf return -1 and substring
                                    // throw. The catch then drops the whole response and the
                                    // callback is not called.
                                    p.setOpId(roleOp.substring(0, roleOp.indexOf("-")));
                                    p.setPriv(Integer.valueOf(roleOp.substring(roleOp.indexOf("-")+1,roleOp.length())));
                                    list.add(p);
                                }
                            }
                            // Reached only when the status is true and "customeRole" is present,
                            // even if no pairs were parsed.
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

        if (authId == AllinRoles.practicingPhysician.getId()) {
            //职业医生
            if (rl == null || rl.getId() > Level.AUTHENTICATION_V2.getId())
                return Level.AUTHENTICATION_V2;
        } else if (authId == AllinRoles.certifiedDoctor.getId() || authId == AllinRoles.manufacturers.getId() || authId == AllinRoles.organization.getId()) {
            //认证用户
            if (rl == null || rl.getId() > Level.AUTHENTICATION.getId())
                return Level.AUTHENTICATION;
        } else if (authId == AllinRoles.doctor.getId()) {
            //基本用户
            if (rl == null || rl.getId() > Level.CUSTOMER.getId())
                return Level.CUSTOMER;
        } else if (authId == AllinRoles.visitor.getId()) {
            //访客用户
            if (rl == null || rl.getId() >= Level.VISITOR.getId())
                return Level.VISITOR;
        }
        return null;
    }
}
