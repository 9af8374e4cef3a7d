/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.entity;

import com.gensee.common.ServiceType;
import java.io.Serializable;

public class InitParam implements Serializable {
    private String domain;
    private String number;
    private String nickName;
    private String joinPwd;
    private ServiceType serviceType;
    private long userId;

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getJoinPwd() { return joinPwd; }
    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }
    public ServiceType getServiceType() { return serviceType; }
    public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
}
