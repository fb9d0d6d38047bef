/*
 * Reads phone entries from the device contacts provider, using a ContentResolver taken from the
 * Context given to the constructor. getPhone returns every phone row as a PhoneDto holding name,
 * number and update time. getPhone2 returns name and number as JSON objects, optionally keeping
 * only rows updated after a given time. The static mapTransitionList flattens a map into a key,
 * value list, and isLeftBiggerRight compares two dates field by field down to the second.
 */
package com.syridex.zhaopin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.syridex.zhaopin.models.PhoneDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PhoneUtil {
    private Context context;
    /**
     * Queries read the phone data table, so a contact with several numbers yields one row per
     * number.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public final static String TIMES = "contact_last_updated_timestamp";
    /**
     * These are the column names passed as the projection; data1 holds the number in phone rows.
     */
    public final static String NUM = "data1";
    public final static String NAME = "display_name";

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public List<PhoneDto> getPhone() {
        List<PhoneDto> mList = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // With no selection every phone row is returned; a null cursor yields an empty list.
        Cursor pCur = cr.query(phoneUri, new String[]{NUM, NAME, TIMES}, null, null, null);
        if (pCur != null) {
            while (pCur.moveToNext()) {
                String name = pCur.getString(pCur.getColumnIndex(NAME));
                // 查询手机号码
                String phone = pCur.getString(pCur.getColumnIndex(NUM));
                // The update time is kept as the raw string from the provider, not parsed.
                String time = pCur.getString(pCur.getColumnIndex(TIMES));
                PhoneDto pDto = new PhoneDto(name, phone, time);
                mList.add(pDto);
            }
        }
        return mList;
    }

    public static List mapTransitionList(Map map) {
        List list = new ArrayList();
        Set set = map.entrySet();
        // Entries are appended as key then value in the map's iteration order, so {a=1, b=2}
        // iterated in that order gives [a, 1, b, 2]. An empty map gives an empty list.
        for (Object aSet : set) {
            Map.Entry entry = (Map.Entry) aSet;
            list.add(entry.getKey());
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Spaces and hyphens are stripped from numbers. When both timestamps are present, the given one
     * is parsed as yyyyMMddHHmmss, the row's as epoch milliseconds, and only rows updated strictly
     * later are kept; rows that fail to
     * parse are skipped. If either value is empty, the row is included.
     */
    public List getPhone2(String timestamp) {
        ContentResolver cr = context.getContentResolver();
        List<JSONObject> mList = new ArrayList<>();
        Cursor pCur = cr.query(phoneUri, new String[]{NUM, NAME, TIMES}, null, null, null);
        while (pCur.moveToNext()) {
            // Each row is handled in its own try, so a JSON failure drops only that row.
            try {
                String time_origin = pCur.getString(pCur.getColumnIndex(TIMES));
                if (!TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(time_origin)) {
                    // The formatter parses in the device's default time zone, while the row value
                    // is absolute epoch milliseconds, so the cutoff depends on that zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date datetime = sdf.parse(timestamp);
                        Date datetime_origin = new Date(Long.parseLong(time_origin));
                        if (datetime.getTime() < datetime_origin.getTime()) {
                            JSONObject jsonObject = new JSONObject();
                            String name = pCur.getString(pCur.getColumnIndex(NAME));
                            String phone = pCur.getString(pCur.getColumnIndex(NUM));      // data1    手机号
                            // Example: a stored number "12 34-56" becomes "123456"; other
                            // separators such as parentheses are kept.
                            phone = phone.replaceAll(" ", "");
                            phone = phone.replaceAll("-", "");
                            jsonObject.put("name", name);
                            jsonObject.put("phone", phone);
                            mList.add(jsonObject);
                        }
                    } catch (ParseException | NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when no filter timestamp was given or the row has no update time.
                    JSONObject jsonObject = new JSONObject();
                    String name = pCur.getString(pCur.getColumnIndex(NAME));
                    String phone = pCur.getString(pCur.getColumnIndex(NUM));      // data1    手机号
                    phone = phone.replaceAll(" ", "");
                    phone = phone.replaceAll("-", "");
                    jsonObject.put("name", name);
                    jsonObject.put("phone", phone);
                    mList.add(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mList;
    }

    /**
     * Compares with the Date getters, which read local-time fields, checking year first and
     * seconds last. It returns true when left is later than right, or equal to the second, and
     * false when left is earlier. Milliseconds are ignored, so two dates within the same second
     * give true.
     */
    boolean isLeftBiggerRight(Date left, Date right) {
        if (left.getYear() > right.getYear()) {
            return true;
        } else if (left.getYear() == right.getYear()) {
            if (left.getMonth() > right.getMonth()) {
                return true;
            } else if (left.getMonth() == right.getMonth()) {
                if (left.getDate() > right.getDate()) {
                    return true;
                } else if (left.getDate() == right.getDate()) {
                    if (left.getHours() > right.getHours()) {
                        return true;
                    } else if (left.getHours() == right.getHours()) {
                        if (left.getMinutes() > right.getMinutes()) {
                            return true;
                        } else if (left.getMinutes() == right.getMinutes()) {
                            if (left.getSeconds() > right.getSeconds()) {
                                return true;
                            } else if (left.getSeconds() == right.getSeconds()) {
                                //如果秒也是相同的，同样返回true
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when left is smaller in the first field where the two dates differ.
        return false;
    }
}
