/*
 * Holds the app's server addresses as shared, reassignable static fields. Most entries are
 * function objects that build their URL on every call by joining the current baseUrl with a fixed
 * path, so one assignment to baseUrl moves all of them at once. configUrl is a fixed string that
 * does not depend on baseUrl, and the policy and developer entries take one argument.
 */
package app.http;

public final class ApiUrls {
	/**
	 * Read at call time by the endpoint functions here and in the endpoint classes, so it must be
	 * assigned before any of them is invoked.
	 */
	public static String baseUrl = "";
	public static String configUrl = "https://app-config.example/configs.json";

	public static VerifyEmailCodeEndpoint verifyEmailCodeUrl = VerifyEmailCodeEndpoint.INSTANCE;

	public static PolicyEndpoint policyUrl = PolicyEndpoint.INSTANCE;

	public static DeveloperEndpoint developerUrl = DeveloperEndpoint.INSTANCE;

	public static ChangePasswordEndpoint changePasswordUrl = ChangePasswordEndpoint.INSTANCE;

	public static LoginEndpoint loginUrl = LoginEndpoint.INSTANCE;

	public static DeviceLoginEndpoint deviceLoginUrl = DeviceLoginEndpoint.INSTANCE;

	public static SignupEndpoint signupUrl = SignupEndpoint.INSTANCE;

	public static ForgotPasswordEndpoint forgotPasswordUrl = ForgotPasswordEndpoint.INSTANCE;

	public static ResendEmailCodeEndpoint resendEmailCodeUrl = ResendEmailCodeEndpoint.INSTANCE;

	public static ValidateEndpoint validateUrl = ValidateEndpoint.INSTANCE;

	public static RecommendedEndpoint recommendedUrl = RecommendedEndpoint.INSTANCE;

	/**
	 * These are lambdas rather than strings so they pick up a later baseUrl change; invoke()
	 * returns the text.
	 */
	public static kotlin.jvm.functions.Function0<String> materialsUrl = () -> baseUrl + "/api/v2/materials";
	public static kotlin.jvm.functions.Function0<String> createUrl = () -> baseUrl + "/api/v2/material/create";
	public static kotlin.jvm.functions.Function0<String> updateUrl = () -> baseUrl + "/api/v2/material/update";
	public static kotlin.jvm.functions.Function0<String> deleteMaterialUrl = () -> baseUrl + "/api/v2/material/delete";
	public static kotlin.jvm.functions.Function0<String> foodListUrl = () -> baseUrl + "/api/v2/foods";
	public static kotlin.jvm.functions.Function0<String> foodCreateUrl = () -> baseUrl + "/api/v2/food/create";
	public static kotlin.jvm.functions.Function0<String> foodUpdateUrl = () -> baseUrl + "/api/v2/food/update";
	public static kotlin.jvm.functions.Function0<String> foodDeleteUrl = () -> baseUrl + "/api/v2/food/delete";
}
