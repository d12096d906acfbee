/*
 * Plain data holder for one advertisement, filled either by Gson from the kk_config_advert_config
 * JSON or from a row of the advertise_ment table. The nested phone and phones fields carry only
 * the parsed config, as a single ad or a list of ads.
 */
package com.lorretec.eweixin.portal.ad;

import java.util.List;

public class Advertisement {
    public int id; // 广告id
    /**
     * 0 by default; AdvertisementDAO.updateAdState writes 1, queryAdStateList skips rows holding
     * 1, and updateAdStateAll sets every row back to 0.
     */
    public int state = 0;
    public String page_url = "";
    public String pic_url = "";
    /**
     * For the single-ad config, AdvertisementModule replaces 0 here with 5.
     */
    public int interval;
    public int last_update;
    /**
     * Stored in the table's local_url column; AdvertisementModule fills it with the downloaded
     * image path before saving.
     */
    public String local_path = "";
    private Advertisement phone;
    private List<Advertisement> phones;

    @Override
    public String toString() {
        return "Advertisement{" +
                "id=" + id +
                ", state=" + state +
                ", page_url='" + page_url + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", interval=" + interval +
                ", last_update=" + last_update +
                ", local_path='" + local_path + '\'' +
                ", phone=" + phone +
                ", phones=" + phones +
                '}';
    }

    public Advertisement getPhone() {
        return phone;
    }

    public void setPhone(Advertisement phone) {
        this.phone = phone;
    }

    public List<Advertisement> getPhones() {
        return phones;
    }

    public void setPhones(List<Advertisement> phones) {
        this.phones = phones;
    }
}
