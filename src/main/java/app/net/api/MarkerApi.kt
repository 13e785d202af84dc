/*
 * Declares an empty interface that exposes no endpoints to call.
 */
package app.net.api

interface MarkerApi {

}
