package app.login;

import dagger.MembersInjector;

import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import config.ConfigPersistentRepository;

/**
 * Static setters write each dependency straight into a LoginScreen field, replacing whatever value
 * it held.
 */
public abstract class ClientMembersInjector implements MembersInjector {

    public static void injectConfigRepository(LoginScreen t, ConfigPersistentRepository m) {
        t.configRepository = m;
    }

    public static void injectEmailValidator(LoginScreen t, EmailValidator m) {
        t.emailValidator = m;
    }

    public static void injectPasswordValidator(LoginScreen t, PasswordValidator m) {
        t.passwordValidator = m;
    }

}
