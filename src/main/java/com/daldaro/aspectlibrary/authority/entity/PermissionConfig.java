/*
 * Pairs a fixed auth option with a mask text that defaults to four asterisks; ao reads the option,
 * and the as overloads read or replace the mask.
 */
package com.daldaro.aspectlibrary.authority.entity;

public class PermissionConfig{

    private final int authOption;
    /**
     * The two-argument constructor or as(String) overwrites this value; the one-argument
     * constructor keeps this default.
     */
    private String maskText = "****";

    public PermissionConfig(int authOption) {
        this.authOption = authOption;
    }

    public static PermissionConfig create(int authOption) {
        return new PermissionConfig(authOption);
    }

    /**
     * Accepts subclasses too; null fails the instanceof check and is rejected, with "null" in the
     * message.
     */
    public static void requireInstanceOfThis(Object object) {
        if (!(object instanceof PermissionConfig)) {
            throw new IllegalArgumentException(String.format("%s must be instance of PermissionConfig", object));
        }
    }

    public int ao() {
        return authOption;
    }


    public String as() {
        return maskText;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "PermissionConfig{" +
                "ao=" + authOption +
                ", as='" + maskText + '\'' +
                '}';
    }

    public void as(String maskText) {
        this.maskText = maskText;
    }

    public PermissionConfig(int authOption, String maskText) {
        this.authOption = authOption;
        this.maskText = maskText;
    }
}
