/*
 * Declares no methods, so implementing it only marks a type.
 */
package tw.alnonia.ai.data;

public interface ReadableECUSensor {
}
