/*
 * Empty public class; it defines no state or behaviour.
 */
package meeting.confcloud.cn.bizaudiosdk;

public class AudienceActivity {

}
