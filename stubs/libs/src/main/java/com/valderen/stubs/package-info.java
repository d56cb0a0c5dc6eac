/** Stand-ins for libraries that no registry serves; each file names what it stands in for. */
package com.valderen.stubs;
