package com.lorretec.easymi.portal.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorretec.eweixin.portal.language.LanguageManager.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** What the to-do screens show comes from the business app's answer, read by these responses. */
@RunWith(RobolectricTestRunner.class)
public class ToDoRspTest {

    @Test
    public void todoListAnswerFillsTheListOnlyWhenRetCodeIsZero() throws Exception {
        // The first item fills every field, with Chinese and English text for creater and model.
        // The second sets the optional fields to null.
        String answer = "{\"retCode\":0,\"error\":\"\",\"data\":["
                + "{\"id\":\"t1\",\"subject\":\"报销审批\",\"url\":\"http://127.0.0.1/t1\",\"type\":\"1\","
                + "\"createTime\":\"2026-12-01 09:00\",\"creater\":\"张三\",\"creater_en\":\"Zhang San\","
                + "\"model\":\"财务\",\"model_en\":\"Finance\",\"isLock\":true,\"level\":\"1\"},"
                + "{\"id\":\"t2\",\"subject\":\"read me\",\"url\":\"http://127.0.0.1/t2\",\"type\":\"2\","
                + "\"createTime\":null,\"creater\":null,\"model\":null,\"model_en\":null,\"isLock\":false,\"level\":null}]}";
        ToDoListRsp rsp = new ToDoListRsp();
        rsp.parse(answer);
        assertEquals(0, rsp.errorCode);
        ArrayList<ToDoListInfo> list = rsp.getToDoListData();
        assertEquals(2, list.size());
        ToDoListInfo first = list.get(0);
        assertEquals("t1", first.id);
        assertEquals("报销审批", first.subject);
        // creater and model are language-keyed values. creater_en answers en, model answers zh_cn,
        // and zh_hk, never sent, reads as "" rather than null.
        assertEquals("Zhang San", first.creater.getValue(Language.en));
        assertEquals("财务", first.model.getValue(Language.zh_cn));
        assertEquals("", first.model.getValue(Language.zh_hk));
        assertTrue(first.isLock);
        assertEquals("1", first.level);
        ToDoListInfo second = list.get(1);
        assertEquals("t2", second.id);
        // A null createTime stays null instead of becoming an empty string.
        assertNull(second.createTime);
        assertEquals(false, second.isLock);
        // the raw answer is kept for the module's log
        assertEquals(answer, ToDoModule.getInstance().mTypeContent);

        ToDoListRsp failed = new ToDoListRsp();
        // retCode -3 with one data item: the code and error text are copied, but the list stays
        // null.
        failed.parse("{\"retCode\":-3,\"error\":\"token expired\",\"data\":[{\"id\":\"x\"}]}");
        assertEquals(-3, failed.errorCode);
        assertEquals("token expired", failed.errMsg);
        assertNull(failed.getToDoListData());
    }

    @Test
    public void badgeCountsAnswerToleratesAMissingToRead() throws Exception {
        ToDoNumRsp both = new ToDoNumRsp();
        both.parse("{\"retCode\":0,\"todo\":5,\"toread\":2}");
        assertEquals(5, both.todo);
        assertEquals(2, both.toread);

        ToDoNumRsp noRead = new ToDoNumRsp();
        noRead.parse("{\"retCode\":0,\"todo\":3,\"toread\":null}");
        assertEquals(3, noRead.todo);
        assertEquals(0, noRead.toread);

        ToDoNumRsp error = new ToDoNumRsp();
        error.parse("{\"retCode\":12,\"error\":\"no such app\"}");
        assertEquals(12, error.errorCode);
        assertEquals(0, error.todo);
    }
}
