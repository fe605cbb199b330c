/*
 * Binds command-line tokens to the instance fields of a class, taking option names, value counts,
 * converters and help text from Arg and Help annotations. read creates the instance, assigns each
 * token to a field, then checks the counts and converts each field's values through set. help
 * renders the same fields as text, and run chooses between the two and passes the resulting status
 * to the exit mechanism.
 */
package pro.weltelix.getopt;

import java.lang.reflect.*;
import java.util.*;

import pro.weltelix.getopt.annotation.*;
import pro.weltelix.getopt.exception.*;

/**
 * The Getopt command-line processor binds a command line to the fields of a
 * command-line class.
 */
public class Getopt {
    /**
     * If exit returns rather than ending the process, run goes on to return null.
     */
    private final ExitMechanism exitMechanism;

    /** Holds Arg's and Help's defaults. */
    @Help
    private static class Defaults {
        @Arg
        Object field;
    }

    /** Creates a processor that exits through System.exit. */
    public Getopt() {
        this(System::exit);
    }

    /** Creates a processor that exits through the given mechanism. */
    public Getopt(ExitMechanism exitMechanism) {
        this.exitMechanism = exitMechanism;
    }

    /** Binds the command line, or prints the help or error and exits. */
    public <T> T run(Class<T> type, String... args) {
        Help help = helpOf(type);
        try {
            // A help token anywhere in the arguments, even where an option expects its value,
            // shows help instead of binding.
            if (Collections.disjoint(List.of(args), List.of(help.helpTokens()))) {
                return read(type, args);
            }
            System.out.println(help(type));
            exitMechanism.exit(help.helpExitStatus());
        } catch (ParseException e) {
            System.err.println(e.getMessage() + (help.showHelpOnError() ? "\n" + help(type) : ""));
            exitMechanism.exit(e.getExitStatus());
        }
        return null;
    }

    /** Returns the help message of a command-line class. */
    public String help(Class<?> type) {
        Help help = helpOf(type);
        List<String> lines = new ArrayList<>(List.of("Usage: " + (help.name().isEmpty() ? type.getSimpleName()
                : help.name()), help.openingText()));
        String category = "";
        // Sorting by category groups fields. The empty category sorts first and gets no heading,
        // since category starts empty, so in the test only -v appears under Output:.
        for (Field field : fields(type).stream().sorted(Comparator.comparing(f -> arg(f).category())).toList()) {
            Arg arg = arg(field);
            if (!arg.category().equals(category)) {
                lines.add((category = arg.category()) + ":");
            }
            lines.add("  " + name(field) + "  " + arg.description() + (arg.required() ? " (required)" : ""));
        }
        lines.add(help.closingText());
        lines.removeIf(String::isEmpty);
        return String.join("\n", lines);
    }

    /** Returns a new instance of the command-line class bound to the arguments. */
    public <T> T read(Class<T> type, String... args) throws ParseException {
        T instance = create(type);
        List<Field> fields = fields(type);
        Map<Field, List<String>> values = new HashMap<>();
        fields.forEach(f -> values.put(f, new ArrayList<>()));
        for (int i = 0; i < args.length; i++) {
            String token = args[i];
            // A dash-led token goes to the option field that lists it. Any other token goes to the
            // lowest-order positional field whose values are still below its max. A token with no
            // such field is unexpected.
            Field field = fields.stream().filter(f -> options(f).contains(token) || !token.startsWith("-")
                    && arg(f).order() >= 0 && values.get(f).size() < arg(f).max())
                    .min(Comparator.comparingInt(f -> arg(f).order()))
                    .orElseThrow(() -> new ParseException("Unexpected argument: " + token));
            boolean isBoolean = List.of(boolean.class, Boolean.class).contains(field.getType());
            // An option consumes the next token even when it is dash-led, so -n -v gives name the
            // value -v. A boolean option consumes none and records true, and a trailing
            // value-taking option records null, which is later reported as missing.
            values.get(field).add(arg(field).order() >= 0 ? token
                    : isBoolean ? "true" : ++i < args.length ? args[i] : null);
        }
        for (Field field : fields) {
            Arg arg = arg(field);
            List<String> given = values.get(field);
            try {
                if (given.contains(null)) {
                    throw new ParseException("Missing value for " + name(field));
                } else if (given.isEmpty() ? arg.required() : given.size() < arg.min() || given.size() > arg.max()) {
                    throw new ParseException(name(field) + (given.isEmpty() ? " is required"
                            : " takes " + arg.min() + " to " + arg.max() + " values"));
                }
                if (!given.isEmpty()) {
                    set(instance, field, given);
                }
            } catch (ParseException e) {
                // The field's exit status applies only to errors raised while checking or setting
                // that field; an unexpected token keeps the exception's own status.
                if (arg.exitStatus() != 0) {
                    e.setExitStatus(arg.exitStatus());
                }
                throw e;
            }
        }
        return instance;
    }

    private static Arg arg(Field field) {
        return (field.isAnnotationPresent(Arg.class) ? field : Defaults.class.getDeclaredFields()[0])
                .getAnnotation(Arg.class);
    }

    private static Help helpOf(Class<?> type) {
        return (type.isAnnotationPresent(Help.class) ? type : Defaults.class).getAnnotation(Help.class);
    }

    private static List<Field> fields(Class<?> type) {
        // Takes declared fields only, so inherited fields are not bound.
        return Arrays.stream(type.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Ignore.class)).toList();
    }

    private static List<String> options(Field field) {
        Arg arg = arg(field);
        String code = "-" + arg.code();
        String flag = "--" + (arg.flag().isEmpty() ? field.getName() : arg.flag());
        // Positional fields get no options, so dash-led tokens never reach them. A blank code
        // gives only --flag or --fieldName, and a code with no flag gives only the short form, as
        // -v for verbose. Setting both gives both, as -n, --name.
        return arg.order() >= 0 ? List.of() : arg.code() == ' ' ? List.of(flag)
                : arg.flag().isEmpty() ? List.of(code) : List.of(code, flag);
    }

    private static String name(Field field) {
        return arg(field).order() < 0 ? String.join(", ", options(field)) : "<" + field.getName() + ">";
    }

    private static <T> T create(Class<T> type) throws ParseException {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new MissingNoArgConstructorException("No no-arg constructor: " + type, e, type);
        } catch (ReflectiveOperationException e) {
            throw new RethrownException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void set(Object instance, Field field, List<String> texts) throws ParseException {
        Arg arg = arg(field);
        boolean collection = Collection.class.isAssignableFrom(field.getType());
        TypeConverter<?> converter = arg.converter() != DefaultValueParser.class ? create(arg.converter())
                : new DefaultValueParser(collection ? arg.collectionType() : field.getType());
        try {
            field.setAccessible(true);
            Object held = field.get(instance);
            // An initialized collection is appended to, keeping its elements; otherwise Set fields
            // get a LinkedHashSet and other fields an ArrayList.
            Collection<Object> values = collection && held != null ? (Collection<Object>) held
                    : Set.class.isAssignableFrom(field.getType()) ? new LinkedHashSet<>() : new ArrayList<>();
            for (String text : texts) {
                Object value = converter.read(text);
                if (collection) {
                    values.add(value);
                    value = values;
                }
                // A plain field is overwritten for each value, so the last one wins; a collection
                // field is reassigned the same collection each time.
                field.set(instance, value);
            }
        } catch (IllegalAccessException e) {
            throw new InaccessibleFieldException("Cannot set " + field.getName(), e, instance.getClass());
        }
    }
}
