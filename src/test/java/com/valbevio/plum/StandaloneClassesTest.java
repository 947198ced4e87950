/*
 * Unit tests that build their classes directly, with no container: the in-memory long-task store,
 * the remote address filter, response keys and their generators, Bean Validation of SqlToolModel,
 * and the default handlers that refuse work. Each test creates its own objects, so nothing carries
 * over from one test to another.
 */
package com.valbevio.plum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbevio.common.base.MemoryStream;
import com.valbevio.plum.base.ActionDesc;
import com.valbevio.plum.base.LanguageContext;
import com.valbevio.plum.base.LongTask;
import com.valbevio.plum.base.MemLongTaskService;
import com.valbevio.plum.base.RemoteIpFilter;
import com.valbevio.plum.base.RequestContext;
import com.valbevio.plum.base.ResponseKey;
import com.valbevio.plum.base.ResponseKeyGenerator;
import com.valbevio.plum.defaults.DefaultUnsupportedPrefCookieHandler;
import com.valbevio.plum.defaults.DefaultUnsupportedReauthenticator;
import com.valbevio.plum.defaults.DefaultUnsupportedResponseLogger;
import com.valbevio.plum.defaults.DefaultUnsupportedTempDataManager;
import com.valbevio.plum.mocks.MockReauthenticator;
import com.valbevio.plum.models.SqlToolModel;

import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class StandaloneClassesTest {

	@Test
	void longTaskServiceKeepsCopies() {
		MemLongTaskService service = new MemLongTaskService();
		LongTask task = new LongTask();
		task.setStatus("running");

		// As with tokens, save returns the series and also writes it into the task.
		String series = service.save(task);
		assertEquals(series, task.getSeries());
		// Changing the saved object afterwards, or the object that load returns, leaves the stored
		// status at running, so the service is expected to copy on both save and load.
		task.setStatus("changed");
		assertEquals("running", service.load(series).getStatus());
		service.load(series).setStatus("changed");
		assertEquals("running", service.load(series).getStatus());

		// updateDone sets status, message and done time together on the stored task.
		service.updateDone(series, "done", "ok", 7L);
		LongTask done = service.load(series);
		assertEquals("done", done.getStatus());
		assertEquals("ok", done.getMessage());
		assertEquals(7L, done.getDoneAt());

		service.remove(series);
		assertNull(service.load(series));
		// An unknown series gives null, not an exception.
		assertNull(service.load("unknown"));
	}

	@Test
	void remoteIpFilterDeniesFirst() throws Exception {
		RemoteIpFilter both = new RemoteIpFilter().setDenies("10\\..*").setAllows("10\\.0\\.0\\.1", "192\\..*");
		assertFalse(both.filter("10.0.0.1"));
		assertTrue(both.filter("192.168.0.1"));
		assertTrue(both.filter("172.16.0.1"));
		// A second setDenies on this filter, which has already filtered, is expected to throw
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> both.setDenies("1"));

		// With allow patterns only, an address that matches none is refused; with no patterns at
		// all every address passes.
		RemoteIpFilter allowsOnly = new RemoteIpFilter().setAllows("192\\..*");
		assertTrue(allowsOnly.filter("192.168.0.1"));
		assertFalse(allowsOnly.filter("172.16.0.1"));
		assertTrue(new RemoteIpFilter().filter("172.16.0.1"));
	}

	@Test
	void responseKeysByLanguageAndAction() {
		// Keys are equal only when all five arguments match: a null language differs from en, and
		// true differs from false in the last argument; equal keys must also give equal hash
		// codes.
		ResponseKey key = new ResponseKey(null, "c", "a", "p", true);
		assertEquals(key, new ResponseKey(null, "c", "a", "p", true));
		assertEquals(key.hashCode(), new ResponseKey(null, "c", "a", "p", true).hashCode());
		assertNotEquals(key, new ResponseKey("en", "c", "a", "p", true));
		assertNotEquals(key, new ResponseKey(null, "c", "a", "p", false));
		// buildParameters joins its arguments with semicolons and writes null as the word null;
		// with no arguments it gives null itself.
		assertEquals("a;2;null", ResponseKey.buildParameters("a", 2, null));
		assertNull(ResponseKey.buildParameters());

		RequestContext en = new RequestContext(new ActionDesc("c", "a"), new LanguageContext("en"));
		RequestContext de = new RequestContext(new ActionDesc("c", "a"), new LanguageContext("de"));
		// The localizing generator puts the request language into the key, so en and de requests
		// for the same action get different keys; the non-localizing one gives them equal keys.
		// With a null first argument the expected key has null parameters.
		assertEquals(new ResponseKey("en", "c", "a", null, true),
				ResponseKeyGenerator.LocalizingImpl.INSTANCE.getResponseKey(null, en, true));
		assertNotEquals(ResponseKeyGenerator.LocalizingImpl.INSTANCE.getResponseKey(null, en, true),
				ResponseKeyGenerator.LocalizingImpl.INSTANCE.getResponseKey(null, de, true));
		assertEquals(ResponseKeyGenerator.NonLocalizingImpl.INSTANCE.getResponseKey(null, en, false),
				ResponseKeyGenerator.NonLocalizingImpl.INSTANCE.getResponseKey(null, de, false));
	}

	/**
	 * Builds a fresh validator on each call and returns only the property paths of the violations,
	 * so a test compares which fields failed, not the messages.
	 */
	Set<String> violations(Integer sqlType, Integer resultFormat, String sqlText) {
		Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
		SqlToolModel model = new SqlToolModel();
		model.setSqlType(sqlType);
		model.setResultFormat(resultFormat);
		model.setSqlText(sqlText);
		return validator.validate(model).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
	}

	@Test
	void sqlToolModelIsValidated() {
		assertEquals(Set.of(), violations(SqlToolModel.TYPE_QUERY, SqlToolModel.FORMAT_CSV, "select 1"));
		// 8000 characters pass and 8001 fail, so the sqlText limit includes 8000 itself; a null
		// resultFormat passes while a null sqlText fails.
		assertEquals(Set.of(), violations(SqlToolModel.TYPE_UPDATE, null, "x".repeat(8000)));
		// 3 for sqlType and 9 for resultFormat are outside the accepted values; each case breaks
		// just one field, so the set must name exactly that field.
		assertEquals(Set.of("sqlType"), violations(3, SqlToolModel.FORMAT_JSON, "select 1"));
		assertEquals(Set.of("resultFormat"), violations(SqlToolModel.TYPE_QUERY, 9, "select 1"));
		assertEquals(Set.of("sqlText"), violations(SqlToolModel.TYPE_QUERY, null, null));
		assertEquals(Set.of("sqlText"), violations(SqlToolModel.TYPE_QUERY, null, "x".repeat(8001)));
	}

	@Test
	void unsupportedDefaultsLoadNullAndRefuseTheRest() throws Exception {
		// Load methods of the unsupported defaults answer null, while saving, removing, logging
		// and reauthenticating throw UnsupportedOperationException.
		assertNull(new DefaultUnsupportedPrefCookieHandler().loadPrefCookie(null, null));
		assertThrows(UnsupportedOperationException.class,
				() -> new DefaultUnsupportedPrefCookieHandler().removePrefCookie(null));
		assertNull(new DefaultUnsupportedTempDataManager().loadTempData(null, null));
		assertThrows(UnsupportedOperationException.class,
				() -> new DefaultUnsupportedTempDataManager().saveTempData(null, null, null));
		assertThrows(UnsupportedOperationException.class,
				() -> new DefaultUnsupportedResponseLogger().log(null, (MemoryStream) null));
		assertThrows(UnsupportedOperationException.class,
				() -> new DefaultUnsupportedReauthenticator().reauthenticate(null, null, null));
		// The mock reauthenticator, unlike the default one, answers false instead of throwing.
		assertFalse(new MockReauthenticator().reauthenticate(null, null, null));
	}
}
