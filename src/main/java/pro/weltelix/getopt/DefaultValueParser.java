package pro.weltelix.getopt;

import java.lang.invoke.MethodType;
import java.util.List;

import pro.weltelix.getopt.exception.ParseException;
import pro.weltelix.getopt.exception.UnsupportedTypeConversionException;

/**
 * The default value parser converts strings to strings, primitives, their
 * wrappers and enums, and back.
 */
public class DefaultValueParser implements TypeConverter<Object> {
    private static final List<Class<?>> WRAPPERS = List.of(Boolean.class, Byte.class, Short.class,
            Integer.class, Long.class, Float.class, Double.class, Character.class);

    private final Class<?> type;

    /**
     * Creates a parser for the given type.
     * @param type The type that values are converted to.
     */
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
        Class<?> wrapper = MethodType.methodType(type).wrap().returnType();
        if (wrapper == String.class) {
            return value;
        }
        if (wrapper.isEnum()) {
            for (Object constant : wrapper.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
        } else if (!WRAPPERS.contains(wrapper)) {
            throw new UnsupportedTypeConversionException("Unsupported type: " + type.getName());
        } else if (wrapper == Character.class) {
            if (value.length() == 1) {
                return value.charAt(0);
            }
        } else if (wrapper != Boolean.class || value.matches("true|false")) {
            try {
                return wrapper.getMethod("valueOf", String.class).invoke(null, value);
            } catch (ReflectiveOperationException e) {
                throw new ParseException("Invalid " + type.getSimpleName() + ": " + value, e.getCause());
            }
        }
        throw new ParseException("Invalid " + type.getSimpleName() + ": " + value);
    }

    @Override
    public String write(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
    }
}
