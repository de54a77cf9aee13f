/*
 * Wraps the key-value map an Alipay call returns and picks out the status, result and memo entries
 * for PayHelper's success check.
 */
package com.velvanex.cloudclassroom.utils.thirdparty.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Description:支付结果数据
 */
public class PayResult {
	/**
	 * 业务结果码
	 */
	private String resultStatus;

	/**
	 * 业务返回内容
	 */
	private String result;

	/**
	 * 业务提示信息
	 */
	private String memo;

	/**
	 * A null map leaves every field null; keys other than the three known ones are ignored, and a
	 * missing key leaves its field null.
	 */
	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		
		for (String key : rawResult.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = rawResult.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = rawResult.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				memo = rawResult.get(key);
			}
		}
	}

	@Override
	public String toString() {
		return "resultStatus={"+resultStatus+"};memo={"+memo+"};result={"+result+"}";
	}

	/**
	 * 获取业务结果码
	 */
	public String getResultCode() {
		return resultStatus;
	}

	/**
	 * 获取业务提示信息
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 获取业务返回内容
	 */
	public String getResult() {
		return result;
	}
}
