/** Stand-in for the app's API server. */
package com.valderen.server;
