/*
 * Mutable registration record handed from one sign-up screen to the next: each screen sets its own
 * fields, and the object travels whole because it is Serializable. Every field starts null until
 * set. toString lists the fields but leaves out password and otp.
 */
package com.obreto.tokyolife.main.signinsignup.model;

import java.io.Serializable;

/**
 * Registration data carried between the sign-up screens. password is already MD5. sex stays
 * null when not chosen (Facebook sign-up), so it is left out of the request.
 */
public class UserRegisterModel implements Serializable {
    private String userName;
    private String password;
    private String phone;
    private String fullName;
    private String email;
    /**
     * Boxed so that the unset state is null; setSex takes a primitive int, so once set it cannot
     * be put back to null through the setter.
     */
    private Integer sex;
    private String birthdate;
    private String acc;
    private String otpId;
    private String otp;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        // password and otp are left out, so the printed text never holds them; a field added later
        // appears here only if it is added by hand.
        return "UserRegisterModel{" +
                "userName='" + userName + '\'' +
                ", phone='" + phone + '\'' +
                ", fullName='" + fullName + '\'' +
                ", email='" + email + '\'' +
                ", sex=" + sex +
                ", birthdate='" + birthdate + '\'' +
                ", acc='" + acc + '\'' +
                ", otpId='" + otpId + '\'' +
                '}';
    }
}
