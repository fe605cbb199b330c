/*
 * Converts command-line text to the type fixed at construction, and converts values back to text.
 * Strings pass through, a one-character string becomes a char, and primitives, wrappers and enums
 * go through the wrapper's static valueOf. Other types are rejected as unsupported.
 */
package pro.weltelix.getopt;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import pro.weltelix.getopt.exception.*;

/**
 * The default value parser converts strings to strings, primitives, their
 * wrappers and enums, and back.
 */
public class DefaultValueParser implements TypeConverter<Object> {
    private final Class<?> type;

    public DefaultValueParser(Class<?> type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<Object> getType() {
        return (Class<Object>) type;
    }

    @Override
    public Object read(String value) throws ParseException {
        // wrap and unwrap map int to Integer and back, so hasPrimitives holds for primitives and
        // wrappers but not for String, enums or other classes.
        MethodType method = MethodType.methodType(type);
        Class<?> wrapper = method.wrap().returnType();
        Throwable cause = null;
        if (wrapper == String.class) {
            return value;
        } else if (!wrapper.isEnum() && !method.unwrap().hasPrimitives()) {
            throw new UnsupportedTypeConversionException("Unsupported type: " + type.getName());
        } else if (wrapper == Character.class) {
            if (value.length() == 1) {
                return value.charAt(0);
            }
        } else if (wrapper != Boolean.class || value.matches("true|false")) {
            try {
                Method valueOf = wrapper.getMethod("valueOf", String.class);
                valueOf.setAccessible(true);
                return valueOf.invoke(null, value);
            } catch (ReflectiveOperationException e) {
                // InvocationTargetException carries what valueOf threw, such as the
                // NumberFormatException behind Invalid int: x.
                cause = e.getCause();
            }
        }
        throw new ParseException("Invalid " + type.getSimpleName() + ": " + value, cause);
    }

    @Override
    public String write(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }
}
