/*
 * Immutable carrier of one invitation's details. The constructor sets all nine fields and only
 * getters follow, so changing a value means posting a new event.
 */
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

    /**
     * Arguments are positional: many Strings sit next to each other and lng comes before lat.
     * Swapping two of them still compiles but silently mixes up the fields.
     */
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

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getId() {
        return id;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
