/*
 * Plain record for one cached public service, filled by PublicServiceNetAccess from a ServiceInfo
 * reply and stored through PublicServiceDAO.
 */
package com.lorretec.eweixin.portal.publicservice;

import com.lorretec.eweixin.portal.language.String_i18n;

public class PublicSrv {

    public int        sid;
    public String     name;
    public String_i18n  name_i18n;
    public String     descs;
    public int        priority=0;
    public long       lastUpdate;
    public boolean    isForce=false;
    public String     scode;
    public String     appId;
    public boolean    isNew=false;
}
