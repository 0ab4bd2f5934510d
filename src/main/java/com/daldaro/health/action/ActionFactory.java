/*
 * Turns a video tag into a new action object. A string switch maps each known tag to its action
 * class, several tags share one class, and side matters only for the K1 group. Tags with no case,
 * such as K14 or K23, leave the result null.
 */
package com.daldaro.health.action;

public class ActionFactory {
    /**
     * Each call builds a fresh instance; side is not stored on the returned action, and the caller
     * must handle a null return.
     */
    public ActionBaseInterface makeAction(String video_tag,int side) {
        ActionBaseInterface action = null;
        // Matching is exact and case-sensitive; a null video_tag makes the switch throw
        // NullPointerException before any case is tried.
        switch (video_tag) {
            case "K1":
            case "K36":
            case "K37":
               // side == 1 picks AK1_Action; any other value, including 0, picks AK1_L_Action.
               if(side == 1){
                   action  = new AK1_Action();
               }else {
                   action = new AK1_L_Action();
               }

                break;
            case "K2":
                action = new AK2_Action();
                break;
            case "K3":
            case "K38":
                action = new AK3_Action();
                break;
            case "K4":
                action = new AK4_Action();
                break;
            case "K5":
                action = new AK5_Action();
                break;
            case "K6":
                action = new AK6_Action();
                break;
            case "K7":
                action = new AK7_Action();
                break;
            case "K8":
                action = new AK8_Action();
                break;
            case "K9":
                action = new AK9_Action();
                break;
            case "K10":
                action = new AK10_Action();
                break;
            case "K11":
                action = new AK11_Action();
                break;
            // K12 and K13 share one class, as do K17/K18 and K21/K22 below, so those tags produce
            // identical actions.
            case "K12":
            case "K13":
                action = new AK12_Action();
                break;
            case "K15":
                action = new AK15_Action();
                break;
            case "K16":
                action = new AK16_Action();
                break;
            case "K17":
            case "K18":
                action = new AK17_Action();
                break;
            case "K19":
                action = new AK19_Action();
                break;
            case "K20":
                action = new AK20_Action();
                break;
            case "K21":
            case "K22":
                action = new AK21_Action();
                break;
            case "K24":
                action = new AK24_Action();
                break;
            case "K25":
                action = new AK25_Action();
                break;
            case "K26":
                action = new AK26_Action();
                break;
            case "K27":
                action = new AK27_Action();
                break;
            case "K29":
                action = new AK29_Action();
                break;
            case "K30":
                action = new AK30_Action();
                break;
            case "K31":
                action = new AK31_Action();
                break;
        }

        // Null when no case matched.
        return action;
    }
}
