package gdi.gds.msg.beans;

/**
 * Stand-in for the maker's message bean library, which no registry serves. The application
 * server beans only hold a MessageBean and hand it on, so an empty class is its whole called
 * surface.
 */
public class MessageBean
{
}
