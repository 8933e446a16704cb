/*
 * Static helpers that inject a config repository, an email validator and a password validator into
 * a LoginPresenter by writing its fields directly; none checks for null, so each stores exactly
 * the value it is given.
 */
package app.login;

import dagger.MembersInjector;

import app.validation2.EmailValidator;
import app.validation2.PasswordValidator;

import config.ConfigPersistentRepository;

public abstract class ClientMembersInjector implements MembersInjector {

    public static void injectConfigRepository(LoginPresenter t, ConfigPersistentRepository m) {
        t.configPersistentRepository = m;
    }

    public static void injectEmailValidator(LoginPresenter t, EmailValidator m) {
        t.emailValidator = m;
    }

    public static void injectPasswordValidator(LoginPresenter t, PasswordValidator m) {
        t.passwordValidator = m;
    }

}
