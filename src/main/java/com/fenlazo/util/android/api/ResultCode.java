/*
 * Defines the result codes that API tasks report, each constant carrying a fixed integer code that
 * does not depend on its declaration order. When the enum is first initialized, a static block
 * walks every constant and logs an error for any integer shared by two constants; the check only
 * logs, so the class still loads and both constants stay usable.
 */
package com.fenlazo.util.android.api;

import com.fenlazo.util.debug.Log;

import java.util.HashMap;
import java.util.Map;

public enum ResultCode {

    /**
     * The 0 to 2 band holds the generic outcomes, and RESULT_OK and RESULT_FAILED are the values
     * the geocoding tasks return.
     */
    RESULT_OK(0),
    RESULT_FAILED(1),
    RESULT_CANCELLED(2),

    /**
     * From here on, each band of one hundred holds constants whose names start with the same
     * letter: the 100s hold A, the 200s hold B, and so on, with 1000, 1100 and 1700 unused. A new
     * constant therefore goes into its letter's band at the next free number.
     */
    ACCOUNT_ALREADY_EXISTS(100),
    ACCOUNT_BLOCKED(101),
    ACCOUNT_SUSPENDED(102),
    AUTHORIZATION_EXCEPTION(103),
    ALREADY_AT_MAXIMUM(104),
    ATT_TGUARD_EXCEPTION(105),
    ACCOUNT_BLOCKED_SOFT(106),
    ACCOUNT_BLOCKED_HARD(107),
    AUTHENTICATION_EXCEPTION(108),
    AUTHORIZATION_EXCEPTION_ACCOUNT_SUSPENDED(109),
    ALREADY_ON_ANOTHER_ACCOUNT(110),
    ACCOUNT_SERVICE_UNAVAILABLE(111),
    ACCOUNT_BLOCKED_FRAUD_LVL_1(112),
    ACCOUNT_BLOCKED_FRAUD_LVL_2(113),

    BAD_CREDENTIALS(200),
    BAD_CREDENTIALS_CHANGE_PASSWORD(201),
    BAD_CREDENTIALS_RESET_PASSWORD(202),
    BAD_CREDENTIALS_SIGN_UP(203),
    BAD_CREDENTIALS_VERIFICATION_CODE(204),
    BILLING_BLOCKED_AT_CARRIER(205),
    BLOCKED_BY_EXISTING_ACCOUNT(206),

    CANNOT_CHANGE_OWN_PASSWORD(300),
    CANNOT_WRITE_PASSWORD(301),
    CARRIER_ACCOUNT_EXCEPTION(302),
    CONNECT_EXCEPTION(303),
    CHILD_ALREADY_EXISTS(304),
    CORPORATE_LIABLE(305),
    CANNOT_LOAD_USAGE(306),
    CANNOT_CONVERT_EXCEPTION(307),

    DUPLICATE_ACCOUNT(400),
    DUPLICATE_NAME(401),
    DUPLICATE_CONTACT(402),
    DUPLICATE_EMAIL(403),
    DUPLICATE_PHONE_NUMBER(404),
    DEMO_ACCOUNT(405),

    ERROR_FETCHING_CHILD_ASSETS(500),
    END_OF_FILE_EXCEPTION(501),
    EMAIL_EXCEPTION(502),

    FEATURE_NOT_PRESENT(600),

    GATEWAY_EXCEPTION(700),
    GEO_EXCEPTION(701),
    GEO_EXCEPTION_NO_DATA(702),

    HESSIAN_CONNECTION_EXCEPTION(800),
    HESSIAN_RUNTIME_EXCEPTION(801),

    ILLEGAL_CHARACTERS_IN_PASSWORD(901),
    INCOMPATIBLE_ACCOUNT_TYPE_CORPORATE(902),
    INCOMPATIBLE_ACCOUNT_TYPE_GOVERNMENT(903),
    INCOMPATIBLE_ACCOUNT_TYPE_OTHER(904),
    INCOMPATIBLE_ACCOUNT_TYPE_PREPAID(905),
    INSECURE_PASSWORD(906),
    INVALID_NAME(907),
    INVALID_PARAMETER(908),
    INVALID_TOKEN(909),
    IO_EXCEPTION(910),
    INVALID_MDN(911),
    INVALID_CLASS(912),
    INVALID_PASSWORD(913),
    INVALID_STATE(914),
    INACTIVE_DEVICE(915),
    INVALID_TOKEN_AUTH(916),

    LOCATION_SERVICE_UNAVAILABLE(1200),

    MALFORMED_URL_EXCEPTION(1300),
    MISSING_REQUIRED_CHARACTER_TYPE(1301),
    MULTIPLE_ACCOUNTS(1302),

    NO_NETWORK_CONNECTION(1400),
    NO_SUCH_ACCOUNT(1401),
    NO_SUCH_ASSET(1402),
    NOT_FOUND(1403),
    NOT_PERMITTED(1404),
    NOT_PERMITTED_AUTH(1405),
    NOT_CARRIER_PRIMARY_ACCOUNT_HOLDER(1406),
    NO_SUCH_USER_ID(1407),
    NO_ASSETS_ADDED(1408),
    NO_DATA_FOUND(1409),
    NOT_WHITELISTED(1410),
    NOT_AVAILABLE_OTHER(1411),

    OPERATION_EXCEPTION(1500),

    PASSWORD_EXPIRED(1600),
    PASSWORD_EXPIRED_TEMP(1601),
    PENDING_ACCOUNT(1602),
    PARAMETER_TOO_LONG(1603),
    PARAMETER_TOO_SHORT(1604),
    PARENT_ALREADY_EXISTS(1605),
    PAYMENT_DECLINED(1606),
    PAYMENT_SERVICE_AVAILABLE(1607),
    PREPAID_ACCOUNT(1608),



    REJECTED_PASSWORD(1800),
    REQUEST_ALREADY_APPROVED(1801),
    REQUEST_EXISTS(1802),
    RESEND_REQUEST_ALREADY_SENT(1803),
    RESEND_REQUEST_OUTSIDE_INVITE_PERIOD(1804),
    RESULTCODE_NOT_FOUND(1805),

    SEND_VERIFICATION_CODE_FAIL(1900),
    SERVICE_EXCEPTION(1901),
    SERVICE_NOT_AVAILABLE(1902),
    SSL_HANDSHAKE_EXCEPTION(1903),
    SMSC_UNAVAILABLE(1904),

    TOO_LONG(2000),
    TOO_SHORT(2001),
    TEMPORARY_PASSWORD(2002),

    UNAVAILABLE_OTHER(2100),
    UNPROVISIONED_ACCOUNT(2101),
    UNSUPPORTED_PARAMETER_VALUE(2102),
    UNKNOWN_HOST(2103),
    UNSUPPORTED_IMAGE_FORMAT(2104),
    UNCAUGHT_EXCEPTION(2105),

    VERIFICATION_CODE_EXPIRED(2200),

    WRONG_LENGTH(2300),
    ;

    /**
     * Numeric code exposed by getErrorCode; unlike ordinal(), it does not shift when constants are
     * inserted or reordered.
     */
    private final int errorCode;

    ResultCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    static {
        // Maps each code already seen to the name of the first constant that used it; the map is
        // local, so it exists only for this check and is discarded after class initialization.
        Map<Integer, String> map = new HashMap<Integer, String>();
        for (ResultCode resultCode : ResultCode.values()) {
            // make sure no duplicate error codes defined
            if (map.get(resultCode.getErrorCode()) != null) {
                // For example, if two constants both declared 905, the later one would be reported
                // here together with the earlier one's name, and the map would keep the earlier
                // name.
                Log.error("FATAL: error code has been duplicated: %s and %s share %d",
                        resultCode.name(), map.get(resultCode.getErrorCode()), resultCode.getErrorCode());
            } else {
                map.put(resultCode.getErrorCode(), resultCode.name());
            }
        }
    }
}
