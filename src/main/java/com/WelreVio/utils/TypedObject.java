/*
 * Pairs a value with the exact parameter type used for reflective method lookup, then calls a
 * named method on a given instance with those typed arguments and ignores any failure.
 */
package com.WelreVio.utils;

import java.lang.reflect.Method;

public class TypedObject {
	private final Object object;
	private final Class type;

	public TypedObject(Object object, Class type) {
		this.object = object;
		this.type = type;
	}
	Object getObject() {return object;}
	Class getType() {return type;}

	public void invokeMethodExceptionSafe(Object instanceToInvokeOn, String methodName, TypedObject... args) {
		if (null == instanceToInvokeOn) return;
		try {
			Class[] argsTypes = null != args ? new Class[args.length] : new Class[0];
			Object[] argsValues = null != args ? new Object[args.length] : new Object[0];
			if (null != args) {
				int len = argsTypes.length;
				for (int i = 0; i < len; i++) {
					argsTypes[i] = args[i].getType();
					argsValues[i] = args[i].getObject();
				}
			}
			// getDeclaredMethod finds only methods declared on the instance's own runtime class,
			// not inherited ones. Each parameter type must match the corresponding TypedObject's
			// type exactly.
			Method method = instanceToInvokeOn.getClass().getDeclaredMethod(methodName, argsTypes);
			method.setAccessible(true);
			method.invoke(instanceToInvokeOn, argsValues);
		}
		catch (Throwable e) {
		}
	}
}
