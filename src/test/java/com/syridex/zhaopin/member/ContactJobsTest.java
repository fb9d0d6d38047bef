/*
 * Tests the address-book screen opened from an employer's "mine" tab, with the phone's contacts
 * answered by the test providers Contacts and DatedContacts under the com.android.contacts
 * authority. Each test fills a provider's static rows, registers the provider, grants
 * READ_CONTACTS, and then opens the screen. It then watches the screen's two lists: contacts
 * already using the app and contacts to invite. The row lists are static and shared across tests,
 * so they are cleared before they are filled. The server is started once for the class.
 */
package com.syridex.zhaopin.member;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.AddressBookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Following the contacts who use the app and inviting the others. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void employerFollowsRegisteredContactsAndInvitesTheRest() throws Exception {
        // Registers the first contact's number as a seeker (role 1), so exactly one contact
        // matches a user. MemberHost.account gives every seeker the same resume name, which is the
        // name the registered row is expected to show.
        MemberHost.account("13821000082", 1);
        Contacts.ROWS.clear();
        // The numbers carry spaces and dashes. The first must still match the registered phone, as
        // the one-row registered list below requires.
        Contacts.ROWS.add(new String[]{"138 2100 0082", "红姐"});
        Contacts.ROWS.add(new String[]{"138-2100-0089", "赵师傅"});
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity mine = MemberHost.employer("13821000081");
        MemberHost.tap(mine.findViewById(R.id.rel_user_address));
        Activity book = AppHost.followNext();
        assertEquals(AddressBookActivity.class, book.getClass());
        ListView registered = book.findViewById(R.id.lv_have_jiaru);
        ListView others = book.findViewById(R.id.lv_no_jiaru);
        // One row in each list: the registered contact, and the one left to invite.
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(registered).size() == 1 && MemberHost.rows(others).size() == 1));
        assertEquals("李小红", MemberHost.rows(registered).get(0).get(0));
        assertTrue(MemberHost.rows(registered).get(0).contains("通讯录好友：红姐"));
        assertTrue(MemberHost.rows(others).get(0).contains("赵师傅"));

        MemberHost.tap(book.findViewById(R.id.one_key_guanzhu));
        // The one-key follow button is gone once following has gone through.
        assertTrue(AppHost.waitFor(() -> book.findViewById(R.id.one_key_guanzhu).getVisibility() == View.GONE));
        // Opened again, the book has nobody left to follow.
        assertEquals(0, MemberHost.post("api/addressList/syncInfo.do", "userId", String.valueOf(MemberHost.uid()), "userType", "2",
                "personList", "[]").optJSONObject("obj").optJSONArray("noAttentionList").length());

        // Inviting with nobody chosen is refused; with everybody chosen the invite goes out.
        MemberHost.tap(book.findViewById(R.id.btn_invite));
        // The refusal toast is read right after the tap rather than waited for.
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        MemberHost.tap(book.findViewById(R.id.rl_check_all));
        MemberHost.tap(book.findViewById(R.id.btn_invite));
        Dialog confirm = AppHost.dialog();
        // Check-all selects the single unregistered contact, so the confirmation counts one
        // friend.
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确认邀请1名好友"));
        // The dialog's confirm control is found under the id rel_goto_login.
        confirm.findViewById(R.id.rel_goto_login).performClick();
        // Once the invite is sent, the selection count drops back to zero and the contact's row is
        // marked as invited.
        assertTrue(AppHost.waitFor(() -> "已选择0位好友".equals(((TextView) book.findViewById(R.id.tv_check_count)).getText().toString())));
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(others).get(0).contains("已邀请，待加入")));
    }
    /** A contact saved after the last sync is sent at the next opening; the phone keeps its update time in milliseconds. */
    @Test
    public void contactSavedAfterTheLastSyncIsListedNextTime() throws Exception {
        // The first contact was last updated a day before now (86400000 ms) and the second is
        // updated an hour after now (3600000 ms). So the second is newer than any sync made while
        // the test runs.
        long now = System.currentTimeMillis();
        // DATED is static, so it is emptied first to keep rows from any earlier run out of this
        // test.
        DatedContacts.DATED.clear();
        DatedContacts.DATED.add(new String[]{"13921009001", "钱会计", String.valueOf(now - 86400000L)});
        Robolectric.buildContentProvider(DatedContacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity mine = MemberHost.employer("13821000084");
        MemberHost.tap(mine.findViewById(R.id.rel_user_address));
        Activity book = AppHost.followNext();
        ListView others = book.findViewById(R.id.lv_no_jiaru);
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(others).size() == 1));
        // The first screen is closed so that the next tap opens a fresh one that reads the
        // contacts again.
        book.finish();

        DatedContacts.DATED.add(new String[]{"13921009002", "孙厨师", String.valueOf(now + 3600000L)});
        MemberHost.tap(mine.findViewById(R.id.rel_user_address));
        Activity again = AppHost.followNext();
        ListView othersAgain = again.findViewById(R.id.lv_no_jiaru);
        // Two rows: the contact from the first opening, and the one saved after that sync.
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(othersAgain).size() == 2));
        assertTrue(MemberHost.rows(othersAgain).stream().anyMatch(row -> row.contains("孙厨师")));
    }

    /** The address book whose rows carry their own last-update time (milliseconds since 1970, as the phone keeps it). */
    public static class DatedContacts extends Contacts {
        /**
         * Each entry holds a number, a name, and a millisecond timestamp as a string. query reads
         * the list on every call, so rows added later show at the next query.
         */
        static final java.util.List<String[]> DATED = new java.util.ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Uses the same columns as Contacts, but each row's update time comes from its own
            // third field instead of one fixed value.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"data1", "display_name", "contact_last_updated_timestamp"});
            for (String[] row : DATED) {
                c.addRow(new Object[]{row[0], row[1], row[2]});
            }
            return c;
        }
    }

    @Test
    public void scrollingToTheEndTwiceListsEachContactOnce() throws Exception {
        Contacts.ROWS.clear();
        for (int i = 0; i < 25; i++) {
            // The numbers run from 13921000000 to 13921000024: %04d pads i to four digits, so
            // every number has eleven digits.
            Contacts.ROWS.add(new String[]{"1392100" + String.format("%04d", i), "联系人" + i});
        }
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity mine = MemberHost.employer("13821000083");
        MemberHost.tap(mine.findViewById(R.id.rel_user_address));
        Activity book = AppHost.followNext();
        ListView others = book.findViewById(R.id.lv_no_jiaru);
        // The first load shows 20 of the 25 contacts. The last 5 must come from scrolling to the
        // end.
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(others).size() == 20));
        View scroll = book.findViewById(R.id.scroll_book);
        // Scrolling needs a laid-out view, so the test waits until it has a height.
        AppHost.waitFor(() -> scroll.getHeight() > 0);
        // The user reaches the end, flicks up and reaches it again before the next page has come.
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 0);
        // Reaching the end a second time before the next page arrives is what could request that
        // page twice.
        scroll.scrollTo(0, 100000);
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(others).size() >= 25));
        // A condition that never holds keeps the wait going until it gives up, which leaves time
        // for a duplicated page to arrive before the count is checked.
        AppHost.waitFor(() -> false);
        // Exactly 25: the second trigger must not have appended the last page again.
        assertEquals(25, MemberHost.rows(others).size());
    }
}
