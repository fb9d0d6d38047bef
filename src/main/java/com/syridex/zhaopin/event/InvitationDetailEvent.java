package com.syridex.zhaopin.event;

public class InvitationDetailEvent {

    private String address;
    private String phone;
    private String name;
    private String time;
    private String id;
    private String jobName;
    private String companyName;
    private double lng;
    private double lat;

    public InvitationDetailEvent(String address, String phone, String name, String time, String id, String jobName, String companyName, double lng, double lat) {
        this.address = address;
        this.phone = phone;
        this.name = name;
        this.time = time;
        this.id = id;
        this.jobName = jobName;
        this.companyName = companyName;
        this.lng = lng;
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
