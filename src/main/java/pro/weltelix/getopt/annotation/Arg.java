package pro.weltelix.getopt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pro.weltelix.getopt.DefaultValueParser;
import pro.weltelix.getopt.TypeConverter;

/**
 * The Arg annotation is used to declare a field as a command-line argument.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Arg {
    /**
     * Single-character shorthand for the option that can be specified on the
     * command line.
     */
    char code() default ' ';

    /**
     * The flag that can be specified on the command line.
     */
    String flag() default "";

    /**
     * The relative order of the argument in the command line.
     */
    int order() default -1;

    /**
     * The minimum number of values that may be provided to the argument.
     */
    int min() default 0;

    /**
     * The maximum number of values that may be provided to the argument.
     */
    int max() default 1;

    /**
     * The exit status associated with this argument when it is specified.
     */
    int exitStatus() default 0;

    /**
     * Whether or not this argument must be provided by the user.
     */
    boolean required() default false;

    /**
     * The category of the argument as it should appear in the help message.
     */
    String category() default "";

    /**
     * The description of the argument as it should appear in the help
     * message.
     */
    String description() default "";

    /**
     * The element type of the argument if the field is a collection.
     */
    Class<?> collectionType() default Object.class;

    /**
     * A converter class to use for reading and writing the argument value.
     * Defaults to the default value parser.
     */
    Class<? extends TypeConverter<?>> converter() default DefaultValueParser.class;
}
