/*
 * Fetches role privileges, including a play time per operation, from the medical endpoint and
 * turns them into CustomerRolePriv rows for PrivManager. The request is built like the other
 * managers': site, timestamp and a token derived from that timestamp and the app key. A successful
 * response is parsed and passed to the callback. This class's role set decides which level each
 * role id yields.
 */
package com.daldaro.aspectlibrary.authority.init;

import android.text.TextUtils;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.RalradorRoles;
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

public class PrivManagerRalrador extends PrivManager {
    private static final String TAG = "PrivManagerRalrador";
    /**
     * Both fields are set when the object is built, from the base URL at that moment.
     */
    String preUrl = AspectLibApp.getBaseUrl();
    String url = preUrl + "allin-api-platform/services/med/customer/role/priv/v2/getMapList";


    @Override
    public Role getRole(int id) {
        return RalradorRoles.getRole(id);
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
        new OkHttpModel<>().get(url, map, new AbstractObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBody t) {
                try {
                    Type type = new TypeToken<BaseResponse<Map>>() {
                    }.getType();
                    BaseResponse responseData = new Gson().fromJson(t.string(), type);
                    if (responseData.getResponseStatus()) {
                        // The structure is the same as in the other managers, but each "roleOps"
                        // token here is "op-priv-playTime". For example, "12-1-30" gives op 12,
                        // priv 1 and play time 30.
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
                                    String[] split = roleOp.split("-");
                                    // A token with an empty op part, such as "-1-30", is skipped.
                                    // A token with fewer than three parts throws, and the catch
                                    // drops the whole response.
                                    if (!TextUtils.isEmpty(split[0])) {
                                        p.setOpId(split[0]);
                                        p.setPriv(Integer.valueOf(split[1]));
                                        p.setPlayTime(Integer.valueOf(split[2]));
                                        list.add(p);
                                    }
                                }
                            }
                            // Reached only when the status is true and "customeRole" is present,
                            // even if the list is empty.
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

        if (authId == RalradorRoles.practicingPhysician.getId()) {
            //职业医生
            if (rl == null || rl.getId() > Level.AUTHENTICATION_V2.getId())
                return Level.AUTHENTICATION_V2;
        } else if (authId == RalradorRoles.medicalStaff.getId() || authId == RalradorRoles.manufacturer.getId() || authId == RalradorRoles.dealer.getId() || authId == RalradorRoles.medicalOrganization.getId()) {
            //认证用户
            if (rl == null || rl.getId() > Level.AUTHENTICATION.getId())
                return Level.AUTHENTICATION;
        } else if (authId == RalradorRoles.registeredUser.getId()) {
            //基本用户
            if (rl == null || rl.getId() > Level.CUSTOMER.getId())
                return Level.CUSTOMER;
        } else if (authId == RalradorRoles.visitor.getId()) {
            //访客用户
            if (rl == null || rl.getId() >= Level.VISITOR.getId())
                return Level.VISITOR;
        }
        return null;
    }
}
