/*
 * Billing price table: count holds the price in yuan as a string, desc holds its label, and J_0
 * marks an unknown point.
 */
package pay.sdk;

/* 小米计费点：count 为价格（元），desc 为计费点描述 */
public enum JFD {
	J_0("0", "未知计费点"),
	J_1("1", "1元计费点"),
	J_2("5", "5元计费点"),
	J_3("6", "6元计费点"),
	J_4("10", "10元计费点"),
	J_5("12", "12元计费点"),
	J_6("50", "50元计费点"),
	J_7("100", "100元计费点"),
	J_8("500", "500元计费点");

	public final String count;
	public final String desc;

	JFD(String count, String desc) {
		this.count = count;
		this.desc = desc;
	}
}
