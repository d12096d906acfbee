/*
 * Renders the contact list for a ListView and answers section lookups by letter. getView binds
 * each row, shows a letter header only on the first row of that letter, and sets the checkbox from
 * the shared ChooseData map using selectKey. A tap on the box or on the row calls back with the
 * new state, and the page is expected to update the map. Subclasses switch two hooks, isByName and
 * showSections, to change the layout, the key and the header display.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机联系人列表（按号码显示）：每项为一个号码，带首字母分组标题和勾选框。
 * 勾选状态取自 {@link ChooseData} 的已选表（键为“号码+id”），变化通过 {@link CheckBoxCallBack} 通知页面。
 */
public class ContactSortAdapter extends BaseAdapter implements SectionIndexer {

    protected final Context context;
    protected List<ContactInfoModle> list;
    protected final CheckBoxCallBack callBack;

    public ContactSortAdapter(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never see null.
        this.list = list == null ? new ArrayList<ContactInfoModle>() : list;
        this.callBack = callBack;
    }

    /** 本列表是否按姓名显示（显示全部号码） */
    protected boolean isByName() {
        return false;
    }

    /** 是否显示首字母分组标题（搜索结果不显示） */
    protected boolean showSections() {
        return true;
    }

    protected String selectKey(ContactInfoModle contact) {
        // Joins the shown value and the contact id with no separator, so phone "555" with id "7"
        // gives "5557". The page must build the same key when it fills the map, or no box shows as
        // checked.
        return (isByName() ? contact.getName() : contact.getPhone()) + contact.getId();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    isByName() ? R.layout.contact_item_layout_name : R.layout.contact_item_layout_name_phone, parent, false);
        }
        final ContactInfoModle contact = list.get(position);
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        TextView name = (TextView) convertView.findViewById(R.id.title);
        TextView phone = (TextView) convertView.findViewById(R.id.phone);
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.check_box);

        // A null sort letter falls back to "#", so charAt(0) always has a character to read.
        String letter = contact.getSortLetters() == null ? "#" : contact.getSortLetters();
        // getPositionForSection returns the first row with this letter, so only that row shows the
        // header. With rows A, A, B, headers appear at 0 and 2. The lookup scans the whole list on
        // every bind.
        if (showSections() && position == getPositionForSection(letter.charAt(0))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(letter);
        } else {
            catalog.setVisibility(View.GONE);
        }
        name.setText(contact.getName());
        phone.setText(isByName() ? TextUtils.join("  ", contact.getNumber()) : contact.getPhone());

        // The change listener is cleared before setChecked, so any listener left on a reused view
        // does not fire while the saved state is restored.
        check.setOnCheckedChangeListener(null);
        check.setChecked(ChooseData.getInstance().getselectMap().containsKey(selectKey(contact)));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The CheckBox has already toggled itself when onClick runs, so isChecked is
                    // the new state.
                    callBack.onCheckedChanged(contact, check.isChecked());
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row toggles the box by hand, then reports the change the same way a
                // direct tap does.
                check.setChecked(!check.isChecked());
                if (callBack != null) {
                    callBack.onCheckedChanged(contact, check.isChecked());
                }
            }
        });
        return convertView;
    }

    /**
     * 首字母为 section 的第一项位置，没有则 -1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letter = list.get(i).getSortLetters();
            // Compares the uppercased first letter with section as a char code. "#" matches only
            // rows whose letter is "#".
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letter = list.get(position).getSortLetters();
        // Returns the letter as a char code, so 'B' gives 66, and '#' when the letter is empty.
        return letter == null || letter.length() == 0 ? '#' : letter.charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided; lookups go through getPositionForSection with a letter
        // code.
        return null;
    }
}
