// Replacement of the Reflection library (stub): calls a method of Target by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** Calls method(arg) on Target; type names the parameter's type, "java.lang.int" for an int. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		if (type.equals("java.lang.int"))
			return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(arg));
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}
}
