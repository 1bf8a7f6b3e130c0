/*
 * Empty base type; login chooses email or social sign-in by its subtype.
 */
package tw.alnonia.ai.data.api.auth;

public abstract class AuthData {
}
