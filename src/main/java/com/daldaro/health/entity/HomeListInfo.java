/*
 * Holds one home-list row: name, contracture risk summary, an integer rId and an evaluation state,
 * all set by the constructor and changeable through setters.
 */
package com.daldaro.health.entity;

public class HomeListInfo {
    private  String name;//名称
    private  String contractureRiskSummary ;//挛缩风险概述
    private  int rId;
    private int state;//1,未评估，2已评估，3重新评估

    /**
     * Argument order is name, rId, state, summary, unlike the field order; callers must pass the
     * two ints in that position.
     */
    public HomeListInfo(String name, int rId, int state, String contractureRiskSummary) {
        this.name = name;
        this.rId = rId;
        this.state = state;
        this.contractureRiskSummary = contractureRiskSummary;
    }

    public String getContractureRiskSummary() {
        return contractureRiskSummary;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public int getrId() {
        return rId;
    }

    public void setContractureRiskSummary(String contractureRiskSummary) {
        this.contractureRiskSummary = contractureRiskSummary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }
}
